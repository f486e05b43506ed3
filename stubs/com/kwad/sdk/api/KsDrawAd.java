package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.Map;

/**
 * Stand-in for the Kuaishou ad SDK's draw (full-screen video feed) ad: the stand-in loader never gives one.
 */
public interface KsDrawAd {
    int getInteractionType();

    int getECPM();

    View getDrawView(Context context);

    Map<String, Object> getMediaExtraInfo();

    void setBidEcpm(long bidEcpm, long highestLossEcpm);

    void reportAdExposureFailed(int reason, AdExposureFailedReason failedReason);

    void setAdInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }
}
