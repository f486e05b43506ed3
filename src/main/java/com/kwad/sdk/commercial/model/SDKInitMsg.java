/*
 * A JSON-parsed record of one SDK initialization: timings, status, failure reason, a count and
 * several integer flags.
 */
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class SDKInitMsg extends BaseJsonParse {
    public long launchIntervalTime;
    public long totalDurationTime;
    public int initStatus;
    public String errorReason;
    public int initCount;
    public int initProcess;
    public int initThread;
    public int intDynamicSDK;
    public int intBuildNumber;
}
