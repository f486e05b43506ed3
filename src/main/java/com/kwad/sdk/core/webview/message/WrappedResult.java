/*
 * Success envelope: toJson writes result 1 beside the nested JSON of any JsonModel payload, and
 * parsing does nothing.
 */
package com.kwad.sdk.core.webview.message;

import app.widget.core.StringDecoder;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WrappedResult implements JsonModel {
    /**
     * Fixed at 1 for every instance, unlike ErrorResult, whose code is passed in by the caller.
     */
    public final int result = 1;
    public final JsonModel payload;

    public WrappedResult(JsonModel model) {
        payload = model;
    }

    @Override
    public void parseJson(@Nullable JSONObject json) {
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, StringDecoder.decode(""), result);
        JsonUtils.putModel(json, StringDecoder.decode(""), payload);
        return json;
    }
}
