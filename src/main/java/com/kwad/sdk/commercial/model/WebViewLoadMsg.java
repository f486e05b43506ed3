/*
 * A JSON-parsed record of one page load: the link, state, failure reason and two timings kept as
 * strings.
 */
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class WebViewLoadMsg extends BaseJsonParse {
    public String url;
    public int state;
    public String interval;
    public String failReason;
    public String costTime;
}
