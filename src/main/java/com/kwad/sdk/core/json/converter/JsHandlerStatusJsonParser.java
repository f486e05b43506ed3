/*
 * Converts a JsHandlerStatus, which carries a single status number, to and from a JSONObject:
 * parseFromJson reads it, and toJson writes it only when it is non-zero. The JsonParser2 overrides
 * cast a JsonModel and delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.jshandler.StatusJsHandler.JsHandlerStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsHandlerStatusJsonParser implements JsonParser2 {
    public static void parseFromJson(JsHandlerStatus jsHandlerStatus, JSONObject jsonObject) {
        if (jsonObject == null) return;
        // A missing key sets status to 0, the same value that toJson treats as absent.
        jsHandlerStatus.status = jsonObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(JsHandlerStatus jsHandlerStatus, JSONObject jSONObject) {
        // Fills and returns the given object, or a new one when the argument is null.
        if (jSONObject == null) jSONObject = new JSONObject();

        // default values are left out of the output
        if (jsHandlerStatus.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), jsHandlerStatus.status);
        }

        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFromJson((JsHandlerStatus) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((JsHandlerStatus) model, jsonObject);
    }
}
