package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.v;

import org.json.JSONObject;

public final class iu implements d_2 {
    public static void a(com.kwad.components.core.webview.tachikoma.b.r model, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        model.templateId = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.templateId)) {
            model.templateId = "";
        }
    }

    public static JSONObject b(com.kwad.components.core.webview.tachikoma.b.r model, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (model.templateId != null && !model.templateId.equals("")) {
            v.putValue(jSONObject, StringDecoder.decode(""), model.templateId);
        }
        return jSONObject;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((com.kwad.components.core.webview.tachikoma.b.r) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((com.kwad.components.core.webview.tachikoma.b.r) jsonModel, jSONObject);
    }
}
