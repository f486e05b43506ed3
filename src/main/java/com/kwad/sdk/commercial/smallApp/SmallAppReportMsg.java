/*
 * A JSON-parsed report message with a status, a link and five more strings.
 */
package com.kwad.sdk.commercial.smallApp;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class SmallAppReportMsg extends BaseJsonParse {
    public int status;
    public String url;
    public String aqb;
    public String aqi;
    public String aqG;
    public String aqH;
    public String aqI;
}
