/*
 * Adapts the outcome of a slot request: a loaded ad is released through FullScreenAdLoader, and an
 * error is logged as its string form through Logger4.
 */
package app.widget.core;

/**
 * Holds the caller's listener of one slot request on the ad bridge, and takes the request's outcome
 * from the dispatcher: a loaded ad is shown, a failure is logged.
 */
public final class SlotListenerWrapper {
    public final EmptyAdBridge bridge;
    public final Marker10 listener;

    public SlotListenerWrapper(EmptyAdBridge bridge, Marker10 listener) {
        this.bridge = bridge;
        this.listener = listener;
    }

    public void onAdLoaded(FullScreenAdLoader ad) {
        // FullScreenAdLoader.release() shows the loaded ad
        ad.release();
    }

    public void onAdError(ErrorInfo error) {
        // String.valueOf means a null error is logged as the text "null" instead of throwing.
        Logger4.logError(String.valueOf(error));
    }
}
