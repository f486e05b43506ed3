/*
 * Generic source with no arguments: invoke() returns a value of type T.
 */
package app.widget.core;

/**
 * 获取对应信息
 */
public interface ValueSupplier<T> {
    T invoke();
}
