/*
 * Passes each HookListener event unchanged to an optional delegate; with a null delegate every
 * call does nothing, so callers can wire it in without checking.
 */
package app.widget.core;

public class ForwardingListener implements HookListener {
    public final HookListener delegate;

    public ForwardingListener(HookListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onStart(int drawableRes) {
        if (delegate != null) {
            delegate.onStart(drawableRes);
        }
    }

    @Override
    public void onUpdate(int progress, int total) {
        if (delegate != null) {
            delegate.onUpdate(progress, total);
        }
    }

    @Override
    public void onEnd(int drawableRes) {
        if (delegate != null) {
            delegate.onEnd(drawableRes);
        }
    }
}
