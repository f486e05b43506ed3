package app.widget.core;

public interface SplashAdListener {
    void onAdLoaded(AdResult result);

    void onAdClicked();

    void onAdDismiss();

    void onError(String reason);
}
