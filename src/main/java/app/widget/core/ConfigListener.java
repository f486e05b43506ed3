/*
 * Subtype of WebViewHost that adds no methods of its own.
 */
package app.widget.core;

public interface ConfigListener extends WebViewHost {
}
