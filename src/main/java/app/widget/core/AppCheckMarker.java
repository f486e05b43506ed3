/*
 * Declares an empty marker interface; implementing it adds no members.
 */
package app.widget.core;

public interface AppCheckMarker {
}
