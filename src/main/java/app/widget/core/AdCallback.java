/*
 * Declares an interface that adds no members to WebViewHost, only a new type name.
 */
package app.widget.core;

public interface AdCallback extends WebViewHost {
}
