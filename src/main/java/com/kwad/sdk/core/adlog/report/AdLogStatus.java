/*
 * Plain data holder extending BaseJsonParse; its public status, error, timing and retry fields
 * start at 0 or null until assigned.
 */
package com.kwad.sdk.core.adlog.report;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class AdLogStatus extends BaseJsonParse {
    public int status;
    public int source;
    public int retryCount;
    public int errorCode;
    public String errorMsg;
    public int costTime;
    public int interval;
    public long timestamp;
}
