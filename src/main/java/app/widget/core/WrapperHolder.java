/*
 * A presenter for AdCallback that only passes the possibly null callback to BasePresenter.
 */
package app.widget.core;

import org.jetbrains.annotations.Nullable;

public final class WrapperHolder extends BasePresenter<AdCallback> {
    public WrapperHolder(@Nullable AdCallback callback) {
        super(callback);
    }
}
