/*
 * Empty interface with no members; implementing it adds only a type.
 */
package app.widget.core;

public interface Marker {
}
