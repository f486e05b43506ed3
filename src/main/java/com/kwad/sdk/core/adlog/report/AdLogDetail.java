/*
 * Plain data holder extending BaseJsonParse; all public fields start at 0 or null.
 */
package com.kwad.sdk.core.adlog.report;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class AdLogDetail extends BaseJsonParse {
    public int status;
    public String message;
    public int source;
    public int reason;
    public int retryCount;
}
