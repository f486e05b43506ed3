/*
 * Reads display settings from the AdStyleInfo inside a template's ad info, reached through
 * AdInfoHelper.getAdInfo and getStyleInfo. Methods that take a nullable template return 0, "" or
 * false for null, but they follow deeper fields without null checks. getExposeTagTexts is the
 * exception and catches any failure while collecting.
 */
package com.kwad.sdk.core.response.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

public final class AdStyleHelper {
    public static long getCallButtonShowTime(@Nullable AdTemplate adTemplate) {
        if (adTemplate == null) {
            return 0L;
        }
        // Each link of the chain is dereferenced directly, so a template without play detail or
        // toolbar data throws.
        return getStyleInfo(adTemplate).playDetailInfo.detailTopToolBarInfo.callButtonShowTime;
    }

    public static List<String> getExposeTagTexts(@NonNull AdTemplate adTemplate) {
        ArrayList<String> arrayList = new ArrayList<>();
        AdStyleInfo styleInfo = getStyleInfo(adTemplate);
        try {
            // A missing list or a missing tag stops the loop through the catch below instead of
            // propagating.
            for (AdStyleInfo.ExposeTagInfo exposeTagInfo : styleInfo.extraDisplayInfo.exposeTagInfoList) {
                arrayList.add(exposeTagInfo.text);
            }
        } catch (Exception ignored) {
            // Missing tag data yields the texts collected so far.
        }
        return arrayList;
    }

    public static String getPlayDetailCallButtonDesc(@Nullable AdTemplate adTemplate) {
        return adTemplate == null ? "" : getStyleInfo(adTemplate).playDetailInfo.detailTopToolBarInfo.callButtonDescription;
    }

    public static String getPlayEndCallButtonDesc(@Nullable AdTemplate adTemplate) {
        if (adTemplate == null) {
            return "";
        }
        return getStyleInfo(adTemplate).playEndInfo.endTopToolBarInfo.callButtonDescription;
    }

    @NonNull
    public static AdStyleInfo getStyleInfo(@NonNull AdTemplate adTemplate) {
        return AdInfoHelper.getAdInfo(adTemplate).adStyleInfo;
    }

    public static boolean isSlideClick(@Nullable AdTemplate adTemplate) {
        // The style's slideClick flag is consulted only when AdInfoHelper says the template
        // supports slide clicks.
        if (adTemplate == null || !AdInfoHelper.supportsSlideClick(adTemplate)) {
            return false;
        }
        return getStyleInfo(adTemplate).slideClick;
    }
}
