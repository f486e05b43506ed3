/*
 * Pairs an llsid and creative id with a score, its type and a source.
 */
package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class ReportInfo extends BaseJsonParse {
    public long llsid;
    public long creativeId;
    public int score;
    public int scoreType;
    public String source;
}
