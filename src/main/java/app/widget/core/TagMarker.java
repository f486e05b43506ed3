/*
 * Marker interface with no methods; implementing it only tags a type.
 */
package app.widget.core;

public interface TagMarker {
}
