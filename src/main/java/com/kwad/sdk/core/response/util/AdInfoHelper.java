/*
 * Null-tolerant readers over an ad template's object graph. getAdInfo picks a template's first ad,
 * and the other methods walk from an ad down to one field. At the first missing link they return
 * null, an empty string, 0 or false instead of throwing. Methods that take a template go through
 * getAdInfo, so they only ever read the first ad.
 */
package com.kwad.sdk.core.response.util;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdInfoHelper {

    // A template's ad is the first of its list; null when it carries none.
    @Nullable
    public static AdInfo getAdInfo(@Nullable AdTemplate adTemplate) {
        // Only the first element is used; a list of several ads gives the same result as a list
        // holding just its first.
        if (adTemplate == null || adTemplate.adInfoList == null || adTemplate.adInfoList.isEmpty()) {
            return null;
        }
        return adTemplate.adInfoList.get(0);
    }

    @Nullable
    public static AdProductInfo getProductInfo(@Nullable AdInfo adInfo) {
        // Returns the field as it is, so the result is also null when the ad exists but carries no
        // product info.
        return adInfo == null ? null : adInfo.adProductInfo;
    }

    // An ad carries a coupon when its product info lists at least one.
    public static boolean hasCoupon(@Nullable AdInfo adInfo) {
        AdProductInfo productInfo = getProductInfo(adInfo);
        // An empty coupon list counts the same as a missing one.
        return productInfo != null && productInfo.couponList != null && !productInfo.couponList.isEmpty();
    }

    // A template supports slide-click when its ad carries style info to read the flag from.
    public static boolean supportsSlideClick(@Nullable AdTemplate adTemplate) {
        AdInfo adInfo = getAdInfo(adTemplate);
        // Only the presence of style info is checked here; no field inside it is read.
        return adInfo != null && adInfo.adStyleInfo != null;
    }

    // The ad's first material (its video or image) link; "" when it has none.
    public static String getMaterialUrl(@Nullable AdInfo adInfo) {
        if (adInfo == null || adInfo.adMaterialInfo == null || adInfo.adMaterialInfo.materialFeatureList == null
                || adInfo.adMaterialInfo.materialFeatureList.isEmpty()) {
            return "";
        }
        // Only the first feature is looked at; a null url there yields "" even if a later feature
        // has one.
        String url = adInfo.adMaterialInfo.materialFeatureList.get(0).materialUrl;
        return url == null ? "" : url;
    }

    // The package of the app the ad promotes; "" when it names none.
    public static String getPackageName(@Nullable AdInfo adInfo) {
        if (adInfo == null || adInfo.adBaseInfo == null || adInfo.adBaseInfo.appPackageName == null) {
            return "";
        }
        return adInfo.adBaseInfo.appPackageName;
    }

    // The reward page shows the ad's landing page when its reward info asks for it.
    public static boolean isShowLandingPage(@Nullable AdTemplate adTemplate) {
        AdInfo adInfo = getAdInfo(adTemplate);
        // Only the value 1 counts; 0, 2 or any other value gives false.
        return adInfo != null && adInfo.adRewardInfo != null && adInfo.adRewardInfo.showLandingPage == 1;
    }

    // When (ms into the video) the middle end card slides up; 0 when the ad names no time (seconds).
    public static long getMiddleEndCardShowTime(@Nullable AdTemplate adTemplate) {
        AdInfo adInfo = getAdInfo(adTemplate);
        if (adInfo == null || adInfo.adStyleInfo == null || adInfo.adStyleInfo.playDetailInfo == null
                || adInfo.adStyleInfo.playDetailInfo.detailCommonInfo == null) {
            return 0L;
        }
        // Example: a value of 5 gives 5000. Multiplying by 1000L makes the product a long, so an
        // int value can't overflow here.
        return adInfo.adStyleInfo.playDetailInfo.detailCommonInfo.middleEndcardShowTime * 1000L;
    }

    // How long (ms) the middle end card stays up before it shrinks: its aggregation card's change time (seconds).
    public static long getMiddleEndCardShowDuration(@Nullable AdTemplate adTemplate) {
        AdInfo adInfo = getAdInfo(adTemplate);
        if (adInfo == null || adInfo.adMatrixInfo == null || adInfo.adMatrixInfo.adDataV2 == null
                || adInfo.adMatrixInfo.adDataV2.aggregationCardInfo == null) {
            return 0L;
        }
        // Example: a change time of 3 gives 3000 ms; any null link down to the aggregation card
        // info gives 0.
        return adInfo.adMatrixInfo.adDataV2.aggregationCardInfo.changeTime * 1000L;
    }

    // The ad's author as its advertiser info names them; null when it carries none.
    @Nullable
    public static String getAuthorName(@Nullable AdInfo adInfo) {
        // Null comes back both when the ad or its advertiser info is missing and when the name
        // field itself is null.
        return adInfo == null || adInfo.advertiserInfo == null ? null : adInfo.advertiserInfo.userName;
    }

    // The link of the author's picture; null when the ad carries none.
    @Nullable
    public static String getAuthorIconUrl(@Nullable AdInfo adInfo) {
        return adInfo == null || adInfo.advertiserInfo == null ? null : adInfo.advertiserInfo.portraitUrl;
    }

    // The word on the ad's action button; null when it names none.
    @Nullable
    public static String getActionDescription(@Nullable AdInfo adInfo) {
        return adInfo == null || adInfo.adBaseInfo == null ? null : adInfo.adBaseInfo.adActionDescription;
    }

    // The ad's text; null when it has none.
    @Nullable
    public static String getAdDescription(@Nullable AdInfo adInfo) {
        return adInfo == null || adInfo.adBaseInfo == null ? null : adInfo.adBaseInfo.adDescription;
    }

    // The kind of live stream the ad shows; 0 when it names none.
    public static int getLiveType(@Nullable AdInfo adInfo) {
        // 0 comes back both for a missing ad and for an ad whose type field is 0, so callers can't
        // tell the two apart.
        return adInfo == null || adInfo.adBaseInfo == null ? 0 : adInfo.adBaseInfo.universeLiveType;
    }

    // How long (ms) the page holds its close back: the ad's close delay (seconds); 0 when it names none.
    public static long getCloseDelayMs(@Nullable AdInfo adInfo) {
        // Example: 2 seconds gives 2000 ms; as with the other times, the product is computed as a
        // long.
        return adInfo == null || adInfo.adStyleConfInfo == null ? 0L : adInfo.adStyleConfInfo.closeDelaySeconds * 1000L;
    }
}
