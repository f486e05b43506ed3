package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class iv implements JsonParser2 {
    public static void a(com.kwad.components.core.webview.tachikoma.b.TkMessageData model, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        model.message = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.message)) {
            model.message = "";
        }
    }

    public static JSONObject b(com.kwad.components.core.webview.tachikoma.b.TkMessageData model, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (model.message != null && !model.message.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), model.message);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        a((com.kwad.components.core.webview.tachikoma.b.TkMessageData) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return b((com.kwad.components.core.webview.tachikoma.b.TkMessageData) jsonModel, jSONObject);
    }
}
