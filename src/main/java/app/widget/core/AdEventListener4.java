/*
 * Callback contract for an ad's load result, load failure, click and close events.
 */
package app.widget.core;

public interface AdEventListener4 {

    void onAdLoaded(AdLoadFailure adNode);

    void onAdFailed(ErrorInfo eventInfo);

    void onAdClicked();

    void onAdClosed();
}
