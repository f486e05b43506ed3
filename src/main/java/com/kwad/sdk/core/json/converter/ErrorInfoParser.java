/*
 * Maps a JsCallRequest.ErrorInfo to and from a flat JSON object of two ints, a long and a boolean.
 * Reading uses the opt getters, so absent keys give 0 or false. Writing omits any field still at 0
 * or false. The output stays sparse and still round-trips, because the reader restores those same
 * defaults.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.jshandler.JsCallRequest;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ErrorInfoParser implements JsonParser2 {
    public static void fillFromJson(JsCallRequest.ErrorInfo errorInfo, JSONObject json) {
        // On null input the model is not touched, so its fields keep their previous values instead
        // of being reset.
        if (json == null) {
            return;
        }
        errorInfo.errorCode = json.optInt(StringDecoder.decode(""));
        errorInfo.resultCode = json.optInt(StringDecoder.decode(""));
        errorInfo.duration = json.optLong(StringDecoder.decode(""));
        errorInfo.retry = json.optBoolean(StringDecoder.decode(""));
    }

    public static JSONObject toJson(JsCallRequest.ErrorInfo errorInfo, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        // Example: errorCode 0 with resultCode 5 writes only the resultCode key, and parsing that
        // back sets errorCode to 0 again.
        if (errorInfo.errorCode != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), errorInfo.errorCode);
        }
        if (errorInfo.resultCode != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), errorInfo.resultCode);
        }
        if (errorInfo.duration != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), errorInfo.duration);
        }
        if (errorInfo.retry) {
            JsonUtils.putValue(result, StringDecoder.decode(""), errorInfo.retry);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fillFromJson((JsCallRequest.ErrorInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((JsCallRequest.ErrorInfo) model, json);
    }
}
