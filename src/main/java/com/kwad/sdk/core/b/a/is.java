/*
 * Copies a boolean and an int field between a model and a JSONObject, under keys produced by
 * StringDecoder. The static readFromJson and writeToJson do the work. parseJson and toJson only
 * cast the JsonModel and delegate, so passing another model type throws ClassCastException.
 */
package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class is implements JsonParser2 {
    public static void readFromJson(com.kwad.components.core.webview.tachikoma.b.q model, JSONObject jSONObject) {
        // A null object leaves the model untouched.
        if (jSONObject == null) {
            return;
        }
        model.abU = jSONObject.optBoolean(StringDecoder.decode(""));
        model.type = jSONObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject writeToJson(com.kwad.components.core.webview.tachikoma.b.q model, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Default values (false, 0) are skipped. On reading, a missing key yields those same
        // defaults, so a round trip restores the model.
        if (model.abU) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), model.abU);
        }
        if (model.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), model.type);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((com.kwad.components.core.webview.tachikoma.b.q) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((com.kwad.components.core.webview.tachikoma.b.q) jsonModel, jSONObject);
    }
}
