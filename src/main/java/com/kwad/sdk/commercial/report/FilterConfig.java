/*
 * A JSON-parsed list of keyword strings that a report filter matches against.
 */
package com.kwad.sdk.commercial.report;

import com.kwad.sdk.core.response.model.BaseJsonParse;

import java.util.List;

public class FilterConfig extends BaseJsonParse {
    public List<String> keywords;
}
