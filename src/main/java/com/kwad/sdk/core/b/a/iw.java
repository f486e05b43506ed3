package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.v;

import org.json.JSONObject;

public final class iw implements d_2 {
    public static void a(com.kwad.components.core.webview.tachikoma.b.t model, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        model.abV = jSONObject.optBoolean(StringDecoder.decode(""));
        model.Ll = jSONObject.optBoolean(StringDecoder.decode(""));
        model.showTime = jSONObject.optInt(StringDecoder.decode(""));
        model.Xn = jSONObject.optLong(StringDecoder.decode(""));
    }

    public static JSONObject b(com.kwad.components.core.webview.tachikoma.b.t model, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (model.abV) {
            v.putValue(jSONObject, StringDecoder.decode(""), model.abV);
        }
        if (model.Ll) {
            v.putValue(jSONObject, StringDecoder.decode(""), model.Ll);
        }
        if (model.showTime != 0) {
            v.putValue(jSONObject, StringDecoder.decode(""), model.showTime);
        }
        if (model.Xn != 0) {
            v.putValue(jSONObject, StringDecoder.decode(""), model.Xn);
        }
        return jSONObject;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((com.kwad.components.core.webview.tachikoma.b.t) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((com.kwad.components.core.webview.tachikoma.b.t) jsonModel, jSONObject);
    }
}
