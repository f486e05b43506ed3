/*
 * A presenter bound to a WebViewHost view; it adds nothing to BasePresenter beyond passing the
 * view on.
 */
package app.widget.core;

import org.jetbrains.annotations.Nullable;

public final class WsWrapper extends BasePresenter<WebViewHost> {
    public WsWrapper(@Nullable WebViewHost view) {
        super(view);
    }
}
