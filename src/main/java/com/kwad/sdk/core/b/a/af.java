package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

public final class af implements d_2 {
    public static void a(com.kwad.sdk.core.adlog.a.c model, JSONObject json) {
        if (json == null) return;

        model.arx = json.optBoolean(StringDecoder.decode(""));
        model.ary = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        model.arz = json.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
        model.arA = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
    }

    public static JSONObject b(com.kwad.sdk.core.adlog.a.c adExtraInfo, JSONObject json) {
        if (json == null) json = new JSONObject();
        if (adExtraInfo.arx) {
            com.kwad.sdk.utils.v.putValue(json, StringDecoder.decode(""), adExtraInfo.arx);
        }
        com.kwad.sdk.utils.v.putValue(json, StringDecoder.decode(""), adExtraInfo.ary);
        com.kwad.sdk.utils.v.putValue(json, StringDecoder.decode(""), adExtraInfo.arz);
        com.kwad.sdk.utils.v.putValue(json, StringDecoder.decode(""), adExtraInfo.arA);
        return json;
    }

    @Override
    public final void a(b_2 model, JSONObject json) {
        a((com.kwad.sdk.core.adlog.a.c) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((com.kwad.sdk.core.adlog.a.c) model, json);
    }
}
