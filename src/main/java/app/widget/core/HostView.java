/*
 * Exposes only a context, which the click handler uses to open the page.
 */
package app.widget.core;

import android.content.Context;

/**
 * The view whose click opens the web page ({@link WebViewClickHandler}).
 */
public interface HostView {
    Context getContext();
}
