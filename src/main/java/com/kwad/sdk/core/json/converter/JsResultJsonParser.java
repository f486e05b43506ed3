/*
 * Converts a PageStateJsHandler.JsResult, an int status and an error message, to and from JSON
 * under keys from StringDecoder.decode, with JsonParser2 overrides that cast and delegate to the
 * static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsResultJsonParser implements JsonParser2 {
    public static void parseJson(com.kwad.components.core.webview.jshandler.PageStateJsHandler.JsResult jsResult, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // A missing or non-numeric status reads as 0, the same value toJson omits.
        jsResult.status = jsonObject.optInt(StringDecoder.decode(""));
        jsResult.errorMsg = jsonObject.optString(StringDecoder.decode(""));
        // The text "null" that optString returns for a JSON null is cleared to an empty string.
        if (JSONObject.NULL.toString().equals(jsResult.errorMsg)) {
            jsResult.errorMsg = "";
        }
    }

    public static JSONObject toJson(com.kwad.components.core.webview.jshandler.PageStateJsHandler.JsResult jsResult, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A zero status and an empty message are skipped, so a default result serializes to an
        // empty object when no object is passed in.
        if (jsResult.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), jsResult.status);
        }
        if (jsResult.errorMsg != null && !jsResult.errorMsg.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), jsResult.errorMsg);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseJson((com.kwad.components.core.webview.jshandler.PageStateJsHandler.JsResult) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((com.kwad.components.core.webview.jshandler.PageStateJsHandler.JsResult) jsonModel, jsonObject);
    }
}
