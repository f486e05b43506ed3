/*
 * Interface declaring no methods, so implementing it adds no behavior.
 */
package app.widget.core;

public interface MarkerInterface3 {
}
