/*
 * A JSON-parsed commercial event record: category, tag, primary key, message and extra JSON
 * objects, event id, rate and ratio suffix.
 */
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.model.BaseJsonParse;

import org.json.JSONObject;

public class WebViewCommercialMsg extends BaseJsonParse {
    public String category;
    public String tag;
    public String primaryKey;
    public JSONObject msg;
    public JSONObject extraParam;
    public String eventId;
    public double rate;
    public String suffixRatio;
}
