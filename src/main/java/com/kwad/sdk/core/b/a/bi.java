package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

public final class bi implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        a((com.kwad.components.core.request.model.b.a) jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((com.kwad.components.core.request.model.b.a) jsonModel, json);
    }

    public static void a(com.kwad.components.core.request.model.b.a model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.streamType = json.optInt(StringDecoder.decode(""));
        model.Tm = json.optInt(StringDecoder.decode(""));
        model.Tn = json.optInt(StringDecoder.decode(""));
        model.To = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject b(com.kwad.components.core.request.model.b.a model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (model.streamType != 0) {
            com.kwad.sdk.utils.v.putValue(json, StringDecoder.decode(""), model.streamType);
        }
        if (model.Tm != 0) {
            com.kwad.sdk.utils.v.putValue(json, StringDecoder.decode(""), model.Tm);
        }
        if (model.Tn != 0) {
            com.kwad.sdk.utils.v.putValue(json, StringDecoder.decode(""), model.Tn);
        }
        if (model.To != 0) {
            com.kwad.sdk.utils.v.putValue(json, StringDecoder.decode(""), model.To);
        }
        return json;
    }
}
