/*
 * Appends the creative id of each ad passed to recordShown to a static, thread-safe list that
 * lives as long as the class is loaded.
 */
package com.kwad.sdk.core.local;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.util.AdInfoHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Keeps, for this run, the creatives of the ads the SDK's own cards have shown.
public final class LocalAdRecorder {
    private static final LocalAdRecorder INSTANCE = new LocalAdRecorder();
    /**
     * Static and public, so it is shared by all callers whatever INSTANCE is used; duplicates are
     * kept, one entry per call.
     */
    public static final List<Long> shownCreativeIds = new CopyOnWriteArrayList<>();

    public static LocalAdRecorder getInstance() {
        return INSTANCE;
    }

    public static void recordShown(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        // Templates whose AdInfo or nested AdBaseInfo is null are skipped without a trace.
        if (adInfo != null && adInfo.adBaseInfo != null) {
            shownCreativeIds.add(adInfo.adBaseInfo.creativeId);
        }
    }
}
