/*
 * Declares a two-argument function over untyped objects that returns an untyped result.
 */
package app.widget.core;

public interface BinaryFunction {
    Object invoke(Object obj, Object obj2);
}
