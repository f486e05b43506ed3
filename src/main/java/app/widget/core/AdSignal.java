/*
 * Marker interface that extends WebViewHost and adds no methods of its own.
 */
package app.widget.core;

public interface AdSignal extends WebViewHost {
}
