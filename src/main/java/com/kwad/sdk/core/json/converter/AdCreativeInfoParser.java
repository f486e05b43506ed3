/*
 * Copies a creative id and an ad style between a JsAdInfo and a JSONObject in both directions; the
 * JsonParser2 overrides cast the generic model and delegate to the two static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.jshandler.JsAdInfoHandler.JsAdInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdCreativeInfoParser implements JsonParser2 {
    public static void parseJsAdInfo(JsAdInfo target, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing or non-numeric value takes a fallback parsed from a decoded string, and that
        // parse runs on every call, before the lookup.
        target.creativeId = jsonObject.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
        target.adStyle = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
    }

    public static JSONObject toJsAdInfoJson(JsAdInfo target, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // There is no zero check here, so zero values are passed to putValue as well.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), target.creativeId);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), target.adStyle);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseJsAdInfo((JsAdInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsAdInfoJson((JsAdInfo) jsonModel, jsonObject);
    }
}
