/*
 * Converts a model with two booleans, an int and a long to and from a JSONObject. readFromJson
 * assigns every field, using the opt defaults for missing keys. writeToJson adds only fields that
 * differ from false or zero, so the two stay symmetric. parseJson and toJson cast the JsonModel
 * and delegate.
 */
package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class iw implements JsonParser2 {
    public static void readFromJson(com.kwad.components.core.webview.tachikoma.b.t model, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        model.abV = jSONObject.optBoolean(StringDecoder.decode(""));
        model.Ll = jSONObject.optBoolean(StringDecoder.decode(""));
        model.showTime = jSONObject.optInt(StringDecoder.decode(""));
        // optLong returns 0 for a missing key, the same value the writer omits.
        model.Xn = jSONObject.optLong(StringDecoder.decode(""));
    }

    public static JSONObject writeToJson(com.kwad.components.core.webview.tachikoma.b.t model, JSONObject jSONObject) {
        // With a null argument a fresh object is created and returned. Otherwise keys are added to
        // the caller's object, which is also returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (model.abV) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), model.abV);
        }
        if (model.Ll) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), model.Ll);
        }
        if (model.showTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), model.showTime);
        }
        if (model.Xn != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), model.Xn);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((com.kwad.components.core.webview.tachikoma.b.t) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((com.kwad.components.core.webview.tachikoma.b.t) jsonModel, jSONObject);
    }
}
