/*
 * Holds int status constants; RewardStatusManager stores such values per ad.
 */
package com.kwad.components.ad.reward.status;

// The states a reward ad's page can be in; STATUS_NONE: nothing under way.
public final class RewardStatus {
    public static final int STATUS_NONE = 0;
}
