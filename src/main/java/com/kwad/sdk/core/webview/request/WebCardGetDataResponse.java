/*
 * Reads and writes a single data field, so toJson of a parsed object gives back just that field.
 */
package com.kwad.sdk.core.webview.request;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

// The body a web card's data request got back.
public final class WebCardGetDataResponse implements JsonModel {
    public String data;

    @Override
    public void parseJson(JSONObject json) {
        if (json != null) {
            // optString yields "" for a missing key; a null json leaves data unchanged.
            data = json.optString("data");
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, "data", data);
        return json;
    }
}
