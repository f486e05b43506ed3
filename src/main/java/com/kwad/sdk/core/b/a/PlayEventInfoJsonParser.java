/*
 * Serializes a PlayReportMsg to a JSONObject and parses it back. The reader defaults every missing
 * key to 0 or "" and turns a JSON null string into "". The writer skips those same defaults, so a
 * write followed by a read gives back equal field values. The JsonParser2 overrides cast and
 * delegate to the static methods.
 */
package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PlayEventInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // A JsonModel of any other type makes this cast throw ClassCastException.
        readFromJson((com.kwad.sdk.commercial.b.PlayReportMsg) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((com.kwad.sdk.commercial.b.PlayReportMsg) jsonModel, json);
    }

    /**
     * A null json leaves the model as it was; otherwise all six fields are replaced.
     */
    public static void readFromJson(com.kwad.sdk.commercial.b.PlayReportMsg model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.status = json.optInt(StringDecoder.decode(""));
        model.url = json.optString(StringDecoder.decode(""));
        // Maps optString's "null" for a JSON null back to "", so the string fields are never left
        // as that text.
        if (JSONObject.NULL.toString().equals(model.url)) {
            model.url = "";
        }
        model.aqb = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.aqb)) {
            model.aqb = "";
        }
        model.aqi = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.aqi)) {
            model.aqi = "";
        }
        model.aqj = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.aqj)) {
            model.aqj = "";
        }
        // optInt gives 0 for a missing or non-numeric value.
        model.aqk = json.optInt(StringDecoder.decode(""));
        model.aql = json.optInt(StringDecoder.decode(""));
    }

    /**
     * The caller's object is filled and returned, or a new one is created when null is given.
     */
    public static JSONObject writeToJson(com.kwad.sdk.commercial.b.PlayReportMsg model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (model.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.status);
        }
        String url = model.url;
        // url is written only when it is non-null and non-empty.
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.url);
        }
        if (model.aqb != null && !model.aqb.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.aqb);
        }
        if (model.aqi != null && !model.aqi.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.aqi);
        }
        if (model.aqj != null && !model.aqj.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.aqj);
        }
        // Zero values are left out. An aqk of 0 produces no key, and readFromJson restores 0 from
        // its absence.
        if (model.aqk != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.aqk);
        }
        if (model.aql != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.aql);
        }
        return json;
    }
}
