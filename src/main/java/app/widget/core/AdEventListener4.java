package app.widget.core;

public interface AdEventListener4 {

    void onAdLoaded(ErrorInfo eventInfo);

    void onAdFailed(SdkAdNode adNode);

    void onAdClicked();

    void onAdClosed();
}
