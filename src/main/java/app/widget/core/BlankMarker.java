/*
 * Empty marker interface with no methods, so implementers gain no behaviour.
 */
package app.widget.core;

public interface BlankMarker {
}
