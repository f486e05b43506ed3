/*
 * Something that can be run through its single invoke method.
 */
package app.widget.core;

public interface Poolable {
    void invoke();
}
