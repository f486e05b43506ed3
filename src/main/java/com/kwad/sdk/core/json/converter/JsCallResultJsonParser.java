/*
 * Reads and writes JsCallResult, a pair of int fields for id and status, as JSON. The casting
 * JsonParser2 overrides call static helpers that default absent keys to 0 on read and skip zero
 * values on write.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.jshandler.call.JsCallResult;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsCallResultJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((JsCallResult) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((JsCallResult) jsonModel, jSONObject);
    }

    public static void fillFromJson(JsCallResult jsCallResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        jsCallResult.id = jSONObject.optInt(StringDecoder.a(""));
        jsCallResult.status = jSONObject.optInt(StringDecoder.a(""));
    }

    /**
     * For example, id 5 with status 0 gives an object holding only the id key, which parses back
     * to id 5 and status 0.
     */
    public static JSONObject toJson(JsCallResult jsCallResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (jsCallResult.id != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), jsCallResult.id);
        }
        if (jsCallResult.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), jsCallResult.status);
        }
        return jSONObject;
    }
}
