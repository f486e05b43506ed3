package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.v;

import org.json.JSONObject;

public final class it implements d_2 {
    public static void a(com.kwad.components.ad.reward.k.s.a model, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        model.xy = jSONObject.optBoolean(StringDecoder.decode(""));
    }

    public static JSONObject b(com.kwad.components.ad.reward.k.s.a model, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (model.xy) {
            v.putValue(jSONObject, StringDecoder.decode(""), model.xy);
        }
        return jSONObject;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((com.kwad.components.ad.reward.k.s.a) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((com.kwad.components.ad.reward.k.s.a) jsonModel, jSONObject);
    }
}
