/*
 * Declares an empty marker interface with no methods or constants.
 */
package app.widget.core;

public interface AdListenerMarker {

}
