/*
 * Generic empty interface that declares no methods for its type parameter.
 */
package app.widget.core;

public interface TypedMarker<T> {
}
