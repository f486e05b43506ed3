/*
 * Adds no members of its own; an ActionCallback is simply a WebViewHost subtype.
 */
package app.widget.core;

public interface ActionCallback extends WebViewHost {
}
