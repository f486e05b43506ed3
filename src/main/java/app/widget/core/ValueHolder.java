/*
 * Holds one mutable Task reference in a public field, with no synchronization.
 */
package app.widget.core;

public class ValueHolder {
    public Task<?> value;
}
