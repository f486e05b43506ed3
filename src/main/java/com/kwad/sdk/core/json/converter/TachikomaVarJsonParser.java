/*
 * Maps the single int value of a TachikomaVarInfo to and from one decoded JSON key, with the
 * instance methods casting the JsonModel and delegating to the static pair.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.tachikoma.response.TachikomaVarInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaVarJsonParser implements com.kwad.sdk.core.JsonParser2 {

    public static void fromJson(TachikomaVarInfo tachikomaVarInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric key gives 0.
        tachikomaVarInfo.value = jSONObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(TachikomaVarInfo tachikomaVarInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = tachikomaVarInfo.value;
        // A value of 0 is omitted; reading the result back with optInt yields 0 again.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), i);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((TachikomaVarInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((TachikomaVarInfo) jsonModel, jSONObject);
    }
}
