/*
 * Single-method callback that receives one value of type T, so it can be the target of a lambda.
 */
package app.widget.core;

public interface ValueCallback<T> {
    void accept(T value);
}
