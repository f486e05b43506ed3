package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.v;

import org.json.JSONObject;

public final class iv implements d_2 {
    public static void a(com.kwad.components.core.webview.tachikoma.b.s model, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        model.message = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.message)) {
            model.message = "";
        }
    }

    public static JSONObject b(com.kwad.components.core.webview.tachikoma.b.s model, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (model.message != null && !model.message.equals("")) {
            v.putValue(jSONObject, StringDecoder.decode(""), model.message);
        }
        return jSONObject;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((com.kwad.components.core.webview.tachikoma.b.s) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((com.kwad.components.core.webview.tachikoma.b.s) jsonModel, jSONObject);
    }
}
