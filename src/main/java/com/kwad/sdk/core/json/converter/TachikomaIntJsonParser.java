/*
 * Reads and writes the single int value of a TachikomaIntInfo under one decoded key; toJson always
 * writes the value, zero included, and fromJson falls back to a decoded default rather than 0.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.tachikoma.response.TachikomaIntInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaIntJsonParser implements com.kwad.sdk.core.JsonParser2 {

    public static void fromJson(TachikomaIntInfo tachikomaIntInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // the fallback value is parsed from a decoded string
        tachikomaIntInfo.value = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
    }

    public static JSONObject toJson(TachikomaIntInfo tachikomaIntInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), tachikomaIntInfo.value);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((TachikomaIntInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((TachikomaIntInfo) jsonModel, jSONObject);
    }
}
