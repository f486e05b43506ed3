/*
 * Forwards AdLoader.Listener events to a SplashCallback held in a final field, one callback call
 * per event. A received LoadedAd is wrapped in a new AdRequestWrapperHolder before it reaches
 * onAdLoaded, and error messages pass through unchanged.
 */
package app.widget.core;

public class AdDismissListenerAdapter implements AdLoader.Listener {

    public final SplashCallback listener;

    public AdDismissListenerAdapter(AdSdkImpl adSdk, SplashCallback listener) {

        this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
        listener.onAdDismiss();
    }

    @Override
    public void onAdReceived(LoadedAd adInfo2) {

        listener.onAdLoaded(new AdRequestWrapperHolder(adInfo2));
    }

    @Override
    public void onAdClosed() {
        listener.onAdDismiss();
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
    }

    @Override
    public void onError(String message) {
        listener.onError(message);
    }
}
