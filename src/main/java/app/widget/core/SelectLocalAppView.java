package app.widget.core;

/**
 * Marker interface: adds nothing to WebViewHost except a type the presenter can name.
 */
public interface SelectLocalAppView extends WebViewHost {
}
