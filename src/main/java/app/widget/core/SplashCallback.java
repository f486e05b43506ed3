/*
 * Splash ad callbacks: loaded result, click, dismissal and failure reason.
 */
package app.widget.core;

public abstract class SplashCallback {
    public abstract void onAdLoaded(AdResult result);

    public abstract void onAdClicked();

    public abstract void onAdDismiss();

    public abstract void onError(String reason);
}
