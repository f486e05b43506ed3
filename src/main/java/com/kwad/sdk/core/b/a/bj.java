package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

public final class bj implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        a((com.kwad.components.core.webview.tachikoma.b.c) jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((com.kwad.components.core.webview.tachikoma.b.c) jsonModel, json);
    }

    public static void a(com.kwad.components.core.webview.tachikoma.b.c model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.abJ = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
    }

    public static JSONObject b(com.kwad.components.core.webview.tachikoma.b.c model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        com.kwad.sdk.utils.v.putValue(json, StringDecoder.decode(""), model.abJ);
        return json;
    }
}
