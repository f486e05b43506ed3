/*
 * A process-wide singleton that maps each ad template to its latest status; updates are
 * synchronized on the instance.
 */
package com.kwad.components.ad.reward.status;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.Map;
import java.util.WeakHashMap;

// Keeps the status (RewardStatus) each reward ad's page is in.
public final class RewardStatusManager {
    private static final RewardStatusManager INSTANCE = new RewardStatusManager();

    /**
     * Weak keys let an entry disappear once its template is no longer strongly referenced
     * elsewhere; keys are compared by AdTemplate.equals and hashCode.
     */
    private final Map<AdTemplate, Integer> statuses = new WeakHashMap<>();

    public static RewardStatusManager getInstance() {
        return INSTANCE;
    }

    /**
     * Null templates are ignored, and a repeat call overwrites the earlier status.
     */
    public synchronized void updateStatus(AdTemplate adTemplate, int status) {
        if (adTemplate != null) {
            statuses.put(adTemplate, status);
        }
    }
}
