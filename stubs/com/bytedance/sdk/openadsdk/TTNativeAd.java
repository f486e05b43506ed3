package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle (CSJ) ad SDK's native (self-rendered) ad: the stand-in loads none, so nothing makes one.
 */
public interface TTNativeAd {
    default android.view.View getAdView() {
        return null;
    }

    default void setDislikeCallback(android.app.Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    default void setExpressRenderListener(ExpressRenderListener listener) {
    }

    default void render() {
    }

    interface ExpressRenderListener {
        void onRenderSuccess(android.view.View view, float width, float height, boolean isExpress);
    }
}
