/*
 * Carries the preload scene list plus two nested holders that share a pair of TemplateConfig
 * fields, couponOpenConfig and couponInfoConfig. CouponActiveConfig adds text, timing ints and an
 * ActivityInfo around that pair. Every object field may be null until assigned.
 */
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.apk.info.PreloadSceneConfig;
import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;

import java.util.List;

public class SdkConfigData extends BaseJsonParse {
    // The scenes whose H5 packages are preloaded (H5PreloadManager).
    public List<PreloadSceneConfig> h5PreloadConfigs;

    public static class CouponActiveConfig extends BaseJsonParse {
        public int popUpShowTimeSeconds;
        public String title;
        public String secondTitle;
        public String bottomTitle;
        public int videoThreshold;
        public int videoSeconds;
        public TemplateConfig couponOpenConfig;
        public TemplateConfig couponInfoConfig;
        public ActivityInfo activityInfo;
    }

    public static class TemplateConfigMap extends BaseJsonParse {
        public TemplateConfig couponOpenConfig;
        public TemplateConfig couponInfoConfig;
    }
}
