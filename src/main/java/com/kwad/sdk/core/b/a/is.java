package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.v;

import org.json.JSONObject;

public final class is implements d_2 {
    public static void a(com.kwad.components.core.webview.tachikoma.b.q model, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        model.abU = jSONObject.optBoolean(StringDecoder.decode(""));
        model.type = jSONObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject b(com.kwad.components.core.webview.tachikoma.b.q model, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (model.abU) {
            v.putValue(jSONObject, StringDecoder.decode(""), model.abU);
        }
        if (model.type != 0) {
            v.putValue(jSONObject, StringDecoder.decode(""), model.type);
        }
        return jSONObject;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((com.kwad.components.core.webview.tachikoma.b.q) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((com.kwad.components.core.webview.tachikoma.b.q) jsonModel, jSONObject);
    }
}
