/*
 * Moves the data string of a TachikomaData2 into and out of a JSONObject. parseFromJson copies it
 * and turns a JSON null into "", and toJson emits it only when it is non-empty. The JsonParser2
 * overrides cast a JsonModel and delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.tachikoma.response.TachikomaData2;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaDataJsonParser implements JsonParser2 {
    public static void parseFromJson(TachikomaData2 tachikomaData2, JSONObject jsonObject) {
        // Without an object, the existing data is kept unchanged.
        if (jsonObject == null) return;
        tachikomaData2.data = jsonObject.optString(StringDecoder.decode(""));
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(tachikomaData2.data)) {
            tachikomaData2.data = "";
        }
    }

    public static JSONObject toJson(TachikomaData2 tachikomaData2, JSONObject jSONObject) {
        // The caller's object is filled in place and returned; a null argument yields a new one.
        if (jSONObject == null) jSONObject = new JSONObject();

        // default values are left out of the output
        if (tachikomaData2.data != null && !tachikomaData2.data.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), tachikomaData2.data);
        }

        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // Any other model type fails the cast with ClassCastException.
        parseFromJson((TachikomaData2) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((TachikomaData2) model, jsonObject);
    }
}
