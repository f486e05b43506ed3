/*
 * Moves the single message string of a TkMessageData to and from a JSONObject. Reading maps a
 * missing key to "" and a JSON null to "", and writing omits the key when message is null or "".
 * parseJson and toJson cast and delegate to these methods.
 */
package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaMessageJsonParser implements JsonParser2 {
    /**
     * A null jSONObject leaves message unchanged.
     */
    public static void readFromJson(com.kwad.components.core.webview.tachikoma.b.TkMessageData model, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        model.message = jSONObject.optString(StringDecoder.decode(""));
        // optString reports a JSON null as "null", which is stored as "" instead.
        if (JSONObject.NULL.toString().equals(model.message)) {
            model.message = "";
        }
    }

    public static JSONObject writeToJson(com.kwad.components.core.webview.tachikoma.b.TkMessageData model, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Empty or null messages add nothing, so they read back as "".
        if (model.message != null && !model.message.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), model.message);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((com.kwad.components.core.webview.tachikoma.b.TkMessageData) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((com.kwad.components.core.webview.tachikoma.b.TkMessageData) jsonModel, jSONObject);
    }
}
