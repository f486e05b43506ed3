/*
 * Empty interface that declares no methods for implementers to provide.
 */
package app.widget.core;

public interface Listener {
}
