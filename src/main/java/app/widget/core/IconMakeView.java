/*
 * Marker type: an icon-making view is a WebViewHost and declares no further methods.
 */
package app.widget.core;

public interface IconMakeView extends WebViewHost {
}
