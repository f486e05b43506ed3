/*
 * A JSON-parsed report entry: name, type, value, extra text, a status and three links.
 */
package com.kwad.sdk.commercial.report;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class CommercialReportInfo extends BaseJsonParse {
    public String name;
    public String type;
    public String value;
    public String extra;
    public int status;
    public String url;
    public String downloadUrl;
    public String backupUrl;
}
