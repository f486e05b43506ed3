/*
 * Static helpers over ad result data and templates: find a template by creative id, take the first
 * template, clone result data around a single template, and read a few template fields. Lookups on
 * result data return null for null data, and the id lookup falls back to the first template when
 * nothing matches.
 */
package com.kwad.sdk.core.response.util;

import android.text.TextUtils;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.Iterator;

public final class AdTemplateHelper {
    public static AdResultData createResultData(AdTemplate adTemplate) {
        if (adTemplate == null) {
            return null;
        }
        return adTemplate.createAdResultData();
    }

    /**
     * The creative id is compared as the decimal string of the numeric id, so "123" matches 123,
     * while an empty id skips the search and returns the first template.
     */
    public static <R extends AdResultData, T extends AdTemplate> T findTemplateById(R data, String creativeId) {
        if (data == null) {
            return null;
        }
        boolean isEmpty = TextUtils.isEmpty(creativeId);
        T found = null;
        if (!isEmpty) {
            Iterator<AdTemplate> it = data.getAdTemplateList().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                // The cast to the caller's T is unchecked, so a template of another type only
                // fails where the caller uses it.
                T template = (T) it.next();
                if (String.valueOf(AdInfoHelper.getAdInfo(template).adBaseInfo.creativeId).equals(creativeId)) {
                    found = template;
                    break;
                }
            }
        }
        return found == null ? (T) data.getFirstAdTemplate() : found;
    }

    public static <R extends AdResultData, T extends AdTemplate> T getFirstTemplate(R data) {
        if (data == null) {
            return null;
        }
        return (T) data.getFirstAdTemplate();
    }

    public static <T extends AdResultData> AdResultData cloneWithTemplate(AdResultData adResultData, AdTemplate adTemplate) {
        ArrayList<AdTemplate> arrayList = new ArrayList<>(1);
        arrayList.add(adTemplate);
        AdResultData clone = adResultData.clone();
        // The clone carries exactly one template, the one passed in.
        clone.setAdTemplateList(arrayList);
        return clone;
    }

    // The photo of the ad's first material, 0 when it has none.
    public static long getPhotoId(AdTemplate adTemplate) {
        if (adTemplate.adInfoList == null || adTemplate.adInfoList.isEmpty()) {
            return 0L;
        }
        AdInfo.AdMaterialInfo materialInfo = adTemplate.adInfoList.get(0).adMaterialInfo;
        if (materialInfo == null || materialInfo.materialFeatureList == null || materialInfo.materialFeatureList.isEmpty()) {
            return 0L;
        }
        // Only the first ad info and its first material feature are consulted.
        return materialInfo.materialFeatureList.get(0).photoId;
    }

    public static int getAdStyle(AdTemplate adTemplate) {
        return adTemplate.adStyle;
    }

    public static int getContentType(AdTemplate adTemplate) {
        return adTemplate.contentType;
    }

    // When the ad was last clicked outside the SDK's own views.
    public static long getClickTime(AdTemplate adTemplate) {
        return adTemplate.mOutClickTimeParam;
    }

    // The page's ad is the template's own when both its creative and its style are the template's.
    public static boolean isMainAd(AdTemplate adTemplate, long creativeId, int adStyle) {
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        // A missing ad info or base info gives false instead of an exception.
        return adInfo != null && adInfo.adBaseInfo != null && adInfo.adBaseInfo.creativeId == creativeId
                && adTemplate.adStyle == adStyle;
    }
}
