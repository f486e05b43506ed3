/*
 * Empty generic interface with a resource type parameter; it declares no methods.
 */
package app.widget.core;

public interface ImageTransition<R> {
}
