/*
 * Callbacks for a native ad's load success, load failure and clicks.
 */
package app.widget.core;

public interface AdEventListener {

    void onAdSuccess(NativeAdNode adProvider);

    void onAdFailed(ErrorInfo i);

    void onAdClicked();
}
