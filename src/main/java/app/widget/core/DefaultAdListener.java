/*
 * A fallback ad listener that logs the node on success and the error on failure through SdkLogger,
 * and ignores clicks. String.valueOf turns a null argument into the text null rather than
 * throwing.
 */
package app.widget.core;

/**
 * The listener a native request gets when its caller gave none: it only logs the outcome.
 */
public final class DefaultAdListener implements AdEventListener {
    @Override
    public void onAdSuccess(NativeAdNode node) {
        SdkLogger.logDebug(String.valueOf(node));
    }

    @Override
    public void onAdFailed(ErrorInfo error) {
        SdkLogger.logDebug(String.valueOf(error));
    }

    @Override
    public void onAdClicked() {
    }
}
