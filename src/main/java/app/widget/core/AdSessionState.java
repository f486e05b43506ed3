/*
 * Marker interface with no methods; AdSessionHolder holds an implementer.
 */
package app.widget.core;

public interface AdSessionState {
}
