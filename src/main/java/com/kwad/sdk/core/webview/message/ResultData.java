/*
 * Result made of three strings, read from and written to JSON under the same three keys, so toJson
 * output can be fed back into parseJson.
 */
package com.kwad.sdk.core.webview.message;

import app.widget.core.StringDecoder;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ResultData implements JsonModel {
    public String title;
    public String data;
    public String extra;

    public ResultData() {
    }

    @Override
    public void parseJson(@Nullable JSONObject json) {

        // A null object leaves the fields as they were rather than clearing them.
        if (json == null) {
            return;
        }
        // optString yields an empty string for a missing key, so absent fields become "" rather
        // than null.
        title = json.optString(StringDecoder.decode(""));
        data = json.optString(StringDecoder.decode(""));
        extra = json.optString(StringDecoder.decode(""));
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, StringDecoder.decode(""), title);
        JsonUtils.putValue(json, StringDecoder.decode(""), data);
        JsonUtils.putValue(json, StringDecoder.decode(""), extra);
        return json;
    }
}
