package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle (CSJ) ad SDK's express (template) ad: the stand-in loads none, so nothing makes one.
 */
public interface TTNativeExpressAd {
    default void setSlideIntervalTime(int millis) {
    }

    default void setExpressInteractionListener(ExpressAdInteractionListener listener) {
    }

    default int getInteractionType() {
        return 0;
    }

    default void setDownloadListener(TTAppDownloadListener listener) {
    }

    default void setDislikeCallback(android.app.Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    default void render() {
    }

    interface ExpressAdInteractionListener {
        void onAdClicked(android.view.View view, int type);

        void onAdShow(android.view.View view, int type);

        void onRenderSuccess(android.view.View view, float width, float height);

        void onRenderFail(android.view.View view, String msg, int code);
    }
}
