/*
 * Carries a single string, content, with JSON conversion from BaseJsonParse.
 */
package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class ReportEvent extends BaseJsonParse {
    public String content;
}
