/*
 * Empty interface declaring no methods; implementing it only adds a type.
 */
package app.widget.core;

public interface ResultMarker {
}
