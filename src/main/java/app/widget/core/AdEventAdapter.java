/*
 * Adapts slot events to the app's NativeAdListener. A success hands over a LoadedAd that builds
 * the view only when attached. A failure passes the error as text, and clicks are forwarded
 * unchanged.
 */
package app.widget.core;

import android.view.View;
import android.view.ViewGroup;

/**
 * Hands a native slot's outcome to the app's NativeAdListener: a loaded node as an LoadedAd that draws
 * the ad's view into the container it is attached to.
 */
public final class AdEventAdapter implements AdEventListener {
    public final AdSdkPlugin plugin;
    public final NativeAdListener callback;

    public AdEventAdapter(AdSdkPlugin plugin, NativeAdListener callback) {
        this.plugin = plugin;
        this.callback = callback;
    }

    @Override
    public void onAdSuccess(final NativeAdNode node) {
        // The view is created anew on every attachTo, from the node's source and tracker.
        callback.onAdLoaded(new LoadedAd() {
            @Override
            public void attachTo(ViewGroup container) {
                // When createView gives null, the container keeps its current children.
                View view = node.source.createView(container, node.tracker);
                if (view != null) {
                    container.removeAllViews();
                    container.addView(view);
                }
            }
        });
    }

    @Override
    public void onAdFailed(ErrorInfo error) {
        // String.valueOf gives "null" when no error object is passed.
        callback.onError(String.valueOf(error));
    }

    @Override
    public void onAdClicked() {
        callback.onAdClicked();
    }
}
