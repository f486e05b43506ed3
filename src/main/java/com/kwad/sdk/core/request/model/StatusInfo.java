/*
 * Nests the style controls two levels deep, and adInfoItems lists AdInfoItem entries; any nested
 * object left unset is null, so each hop needs a null check.
 */
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.model.BaseJsonParse;

import java.util.List;

public class StatusInfo extends BaseJsonParse {
    public int status;
    public int subStatus;
    public StatusInfo.SplashAdInfo splashAdInfo;
    public StatusInfo.NativeAdRequestInfo nativeAdRequestInfo;
    public List<AdInfoItem> adInfoItems;

    public static class NativeAdRequestInfo extends BaseJsonParse {
        public StatusInfo.NativeAdStyleControl nativeAdStyleControl;
    }

    public static class NativeAdStyleControl extends BaseJsonParse {
        /**
         * enableShake defaults to false, so an absent control means no shake, while the splash
         * flags below are disable flags whose false default disables nothing.
         */
        public boolean enableShake;
    }

    public static class SplashAdInfo extends BaseJsonParse {
        public int dailyShowCount;
        public StatusInfo.SplashStyleControl splashStyleControl;
    }

    public static class SplashStyleControl extends BaseJsonParse {
        public boolean disableShake;
        public boolean disableRotate;
        public boolean disableSlide;
    }
}
