/*
 * Forwards each HookListener callback to the wrapped delegate and does nothing when the delegate
 * is null, so a null delegate is allowed.
 */
package app.widget.core;

public class DelegatingListener implements HookListener {
    public final HookListener delegate;

    public DelegatingListener(HookListener delegate){this.delegate = delegate;}

    @Override
    public void onProgress(int progress) {
        if (delegate != null) delegate.onProgress(progress);
    }

    @Override
    public void onRangeProgress(int progress, int total) {
        if (delegate != null) delegate.onRangeProgress(progress, total);
    }

    @Override
    public void onComplete(int hookType) {
        if (delegate != null) delegate.onComplete(hookType);
    }
}
