package app.widget.core;

/**
 * Hears how a native ad request ends: the loaded ad, or why none came; and a click on the shown ad.
 */
public interface NativeAdListener {
    void onAdLoaded(LoadedAd adInfo);

    void onError(String errorMsg);

    void onAdClicked();
}
