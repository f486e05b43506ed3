/*
 * Carries the single integer callback id of a JavaScript call between the model and a JSONObject,
 * reading it with a 0 default and writing it only when it is non-zero.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.jshandler.JsCallHandler.JsCallParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsCallParamsParser implements JsonParser2 {
    public static void readFields(JsCallParams jsCallParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric id reads as 0, which is the same value writeFields treats as
        // absent.
        jsCallParams.callbackId = jSONObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject writeFields(JsCallParams jsCallParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // An id of 0 produces an object with no key. Reading that object back yields 0 again.
        if (jsCallParams.callbackId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), jsCallParams.callbackId);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((JsCallParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((JsCallParams) jsonModel, jSONObject);
    }
}
