/*
 * Moves the eight fields of an AdLogStatus between the model and a JSONObject keyed by decoded
 * strings: status, source, retry count, error code, error message, cost time, interval and
 * timestamp. Values round trip because zero and empty ones are omitted on write and read back as 0
 * and empty string. The interface overrides cast the JsonModel before forwarding.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.adlog.report.AdLogStatus;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdLogStatusConverter implements JsonParser2 {
    public static void fromJson(AdLogStatus adLogStatus, JSONObject json) {
        // Null input returns early with the fields unchanged. Any absent key reads as 0, or as an
        // empty string for errorMsg.
        if (json == null) {
            return;
        }
        adLogStatus.status = json.optInt(StringDecoder.decode(""));
        adLogStatus.source = json.optInt(StringDecoder.decode(""));
        adLogStatus.retryCount = json.optInt(StringDecoder.decode(""));
        adLogStatus.errorCode = json.optInt(StringDecoder.decode(""));
        adLogStatus.errorMsg = json.optString(StringDecoder.decode(""));
        // Catches optString turning a JSON null into the text "null".
        if (JSONObject.NULL.toString().equals(adLogStatus.errorMsg)) {
            adLogStatus.errorMsg = "";
        }
        adLogStatus.costTime = json.optInt(StringDecoder.decode(""));
        adLogStatus.interval = json.optInt(StringDecoder.decode(""));
        // timestamp is read with optLong, so a value beyond int range is not cut to an int the way
        // optInt would cut it.
        adLogStatus.timestamp = json.optLong(StringDecoder.decode(""));
    }

    public static JSONObject toJson(AdLogStatus adLogStatus, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Every field is guarded, so a fresh status with all defaults becomes an empty object, or
        // leaves a passed-in object unchanged.
        if (adLogStatus.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogStatus.status);
        }
        if (adLogStatus.source != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogStatus.source);
        }
        if (adLogStatus.retryCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogStatus.retryCount);
        }
        if (adLogStatus.errorCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogStatus.errorCode);
        }
        if (adLogStatus.errorMsg != null && !adLogStatus.errorMsg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogStatus.errorMsg);
        }
        if (adLogStatus.costTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogStatus.costTime);
        }
        if (adLogStatus.interval != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogStatus.interval);
        }
        if (adLogStatus.timestamp != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogStatus.timestamp);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((AdLogStatus) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdLogStatus) jsonModel, json);
    }
}
