/*
 * Converts a JsHandlerStringParam's single string value to and from a JSONObject. parseFromJson
 * reads it and turns a JSON null into "", and toJson writes it only when it is non-empty. The
 * JsonParser2 overrides cast a JsonModel and call these methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.jshandler.DownloadProgressHandler.JsHandlerStringParam;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsHandlerStringParamJsonParser implements JsonParser2 {
    public static void parseFromJson(JsHandlerStringParam jsHandlerStringParam, JSONObject jsonObject) {
        // A null object leaves value as it was rather than clearing it.
        if (jsonObject == null) return;
        jsHandlerStringParam.value = jsonObject.optString(StringDecoder.decode(""));
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(jsHandlerStringParam.value)) {
            jsHandlerStringParam.value = "";
        }
    }

    public static JSONObject toJson(JsHandlerStringParam jsHandlerStringParam, JSONObject jSONObject) {
        if (jSONObject == null) jSONObject = new JSONObject();

        // default values are left out of the output
        if (jsHandlerStringParam.value != null && !jsHandlerStringParam.value.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), jsHandlerStringParam.value);
        }

        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // Throws ClassCastException for any other model type.
        parseFromJson((JsHandlerStringParam) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((JsHandlerStringParam) model, jsonObject);
    }
}
