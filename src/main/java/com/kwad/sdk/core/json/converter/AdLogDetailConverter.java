/*
 * Converts an AdLogDetail report record to and from a JSONObject using decoded keys: its status,
 * message, source, reason and retry count. The JsonParser2 overrides cast the JsonModel and
 * forward to the static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.adlog.report.AdLogDetail;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdLogDetailConverter implements JsonParser2 {
    public static void fromJson(AdLogDetail adLogDetail, JSONObject json) {
        if (json == null) {
            return;
        }
        adLogDetail.status = json.optInt(StringDecoder.decode(""));
        adLogDetail.message = json.optString(StringDecoder.decode(""));
        // Turns the "null" text that optString returns for a JSON null into an empty message.
        if (JSONObject.NULL.toString().equals(adLogDetail.message)) {
            adLogDetail.message = "";
        }
        adLogDetail.source = json.optInt(StringDecoder.decode(""));
        // reason and retryCount do not fall back to 0. Their default is parsed from a decoded
        // string with new Integer on every call, and a string there that is not a number would
        // throw NumberFormatException.
        adLogDetail.reason = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        adLogDetail.retryCount = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
    }

    public static JSONObject toJson(AdLogDetail adLogDetail, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (adLogDetail.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogDetail.status);
        }
        if (adLogDetail.message != null && !adLogDetail.message.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogDetail.message);
        }
        if (adLogDetail.source != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogDetail.source);
        }
        // These two are written even when 0, unlike the guarded fields above, so a reader sees an
        // explicit value instead of falling back to the parsed defaults.
        JsonUtils.putValue(json, StringDecoder.decode(""), adLogDetail.reason);
        JsonUtils.putValue(json, StringDecoder.decode(""), adLogDetail.retryCount);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((AdLogDetail) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdLogDetail) jsonModel, json);
    }
}
