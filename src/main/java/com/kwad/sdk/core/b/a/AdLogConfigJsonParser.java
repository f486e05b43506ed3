/*
 * Converts com.kwad.sdk.core.adlog.a.AdLogQueueConfig to and from JSON, with keys and fallbacks
 * produced by StringDecoder.decode. parseJson and toJson cast the generic JsonModel and delegate
 * to the static readFromJson and writeToJson. A null json makes the read a no-op and makes the
 * write start from a new object.
 */
package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdLogConfigJsonParser implements JsonParser2 {
    public static void readFromJson(com.kwad.sdk.core.adlog.a.AdLogQueueConfig model, JSONObject json) {
        if (json == null) return;

        model.enabled = json.optBoolean(StringDecoder.decode(""));
        // The three numeric fields fall back to decoded defaults when their keys are missing or
        // not numeric. That is why writeToJson always writes them, while enabled is written only
        // when true, matching optBoolean's false for a missing key.
        model.maxRetryCount = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        model.expireSeconds = json.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
        model.maxCacheSize = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
    }

    public static JSONObject writeToJson(com.kwad.sdk.core.adlog.a.AdLogQueueConfig adExtraInfo, JSONObject json) {
        if (json == null) json = new JSONObject();
        if (adExtraInfo.enabled) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adExtraInfo.enabled);
        }
        JsonUtils.putValue(json, StringDecoder.decode(""), adExtraInfo.maxRetryCount);
        JsonUtils.putValue(json, StringDecoder.decode(""), adExtraInfo.expireSeconds);
        JsonUtils.putValue(json, StringDecoder.decode(""), adExtraInfo.maxCacheSize);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFromJson((com.kwad.sdk.core.adlog.a.AdLogQueueConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((com.kwad.sdk.core.adlog.a.AdLogQueueConfig) model, json);
    }
}
