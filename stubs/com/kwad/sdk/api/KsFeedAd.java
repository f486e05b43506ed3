/*
 * Declares the feed ad's members: its view, price, bid and exposure-failure reports, plus render
 * and interaction callbacks.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.Map;

/**
 * Stand-in for the Kuaishou ad SDK's feed ad: the stand-in loads none, so nothing makes one.
 */
public interface KsFeedAd {
    View getFeedView(Context context);

    void setAdInteractionListener(AdInteractionListener listener);

    int getECPM();

    int getInteractionType();

    void setVideoPlayConfig(KsVideoPlayConfig config);

    void render(AdRenderListener listener);

    Map<String, Object> getMediaExtraInfo();

    void setBidEcpm(long bidEcpm, long highestLossEcpm);

    void reportAdExposureFailed(int reason, AdExposureFailedReason failedReason);

    interface AdRenderListener {
        void onAdRenderFailed(int code, String msg);

        void onAdRenderSuccess(View view);
    }

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
