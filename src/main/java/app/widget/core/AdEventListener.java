package app.widget.core;

public interface AdEventListener {

    void onAdSuccess(NativeAdNode adProvider);

    void onAdFailed(AdLoadCallback i);

    void onAdClicked();
}
