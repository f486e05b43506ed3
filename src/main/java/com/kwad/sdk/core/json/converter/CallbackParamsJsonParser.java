/*
 * Reads and writes the four fields of a JsCallbackParams against a JSONObject, each under a key
 * produced by StringDecoder.decode. The static parseJson and toJson do the work, and the two
 * JsonParser2 overrides cast the generic JsonModel and delegate to them. Writing skips empty
 * strings and a zero result code, and reading turns missing keys back into those same defaults, so
 * a round trip restores the model.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CallbackParamsJsonParser implements JsonParser2 {
    /**
     * A null object leaves every field as it was; otherwise each field is overwritten, even when
     * its key is missing.
     */
    public static void parseJson(com.kwad.components.core.webview.model.JsCallbackParams callbackParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        callbackParams.callbackId = jsonObject.optString(StringDecoder.decode(""));
        // optString yields the text "null" for a JSON null value, so that text is mapped to an
        // empty string; a real string "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(callbackParams.callbackId)) {
            callbackParams.callbackId = "";
        }
        callbackParams.paramsJson = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(callbackParams.paramsJson)) {
            callbackParams.paramsJson = "";
        }
        // optInt gives 0 when the key is missing or not numeric, which is the value toJson leaves
        // out.
        callbackParams.resultCode = jsonObject.optInt(StringDecoder.decode(""));
        callbackParams.errorMsg = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(callbackParams.errorMsg)) {
            callbackParams.errorMsg = "";
        }
    }

    public static JSONObject toJson(com.kwad.components.core.webview.model.JsCallbackParams callbackParams, JSONObject jsonObject) {
        // Passing an existing object merges these fields into it; passing null makes a fresh one.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (callbackParams.callbackId != null && !callbackParams.callbackId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), callbackParams.callbackId);
        }
        if (callbackParams.paramsJson != null && !callbackParams.paramsJson.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), callbackParams.paramsJson);
        }
        if (callbackParams.resultCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), callbackParams.resultCode);
        }
        if (callbackParams.errorMsg != null && !callbackParams.errorMsg.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), callbackParams.errorMsg);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException if the model is not a JsCallbackParams.
        parseJson((com.kwad.components.core.webview.model.JsCallbackParams) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((com.kwad.components.core.webview.model.JsCallbackParams) jsonModel, jsonObject);
    }
}
