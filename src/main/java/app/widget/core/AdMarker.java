/*
 * Empty marker interface; it declares no methods, so implementing it only adds a type tag.
 */
package app.widget.core;

public interface AdMarker {
}
