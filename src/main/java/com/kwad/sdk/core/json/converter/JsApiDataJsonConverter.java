/*
 * Converts the one string field of a JsApiData to and from JSON under a key decoded by
 * StringDecoder. A JSON null becomes empty text on parse, and empty text is left out on write.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.jshandler.JsDataHandler.JsApiData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsApiDataJsonConverter
        implements JsonParser2 {
    public static void parseJsApiData(JsApiData target, JSONObject json) {
        if (json == null) {
            return;
        }
        target.data = json.optString(StringDecoder.decode(""));
        // optString returns "null" for a JSON null value, so this check maps it to "". A literal
        // "null" string is cleared as well.
        if (JSONObject.NULL.toString().equals(target.data)) {
            target.data = "";
        }
    }

    public static JSONObject toJsApiDataJson(JsApiData target, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Both null and "" are skipped. Either one therefore reads back as "" on the next parse.
        if (target.data != null &&
                !target.data.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.data);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        parseJsApiData((JsApiData) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return toJsApiDataJson((JsApiData) object, json);
    }
}
