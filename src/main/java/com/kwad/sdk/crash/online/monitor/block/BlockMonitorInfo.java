/*
 * Holds block text, an error message, and blocked and reported flags; no logic beyond
 * BaseJsonParse.
 */
package com.kwad.sdk.crash.online.monitor.block;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class BlockMonitorInfo extends BaseJsonParse {
    public String blockInfo;
    public String errorMsg;
    public boolean isBlocked;
    public boolean isReported;
}
