/*
 * Fields logged for one reward check: type, request status, code, creative, load interval,
 * position and environment.
 */
package com.kwad.components.ad.reward.check;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class RewardCheckMonitorInfo extends BaseJsonParse {
    public int checkType;
    public int requestStatus;
    public int code;
    public long creativeId;
    public long dataLoadInterval;
    public long posId;
    public int enviType;
}
