package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

public final class bg implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        a((com.kwad.sdk.commercial.b.b) jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((com.kwad.sdk.commercial.b.b) jsonModel, json);
    }

    public static void a(com.kwad.sdk.commercial.b.b model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.status = json.optInt(StringDecoder.decode(""));
        model.url = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.url)) {
            model.url = "";
        }
        model.aqb = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.aqb)) {
            model.aqb = "";
        }
        model.aqi = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.aqi)) {
            model.aqi = "";
        }
        model.aqj = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.aqj)) {
            model.aqj = "";
        }
        model.aqk = json.optInt(StringDecoder.decode(""));
        model.aql = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject b(com.kwad.sdk.commercial.b.b model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (model.status != 0) {
            com.kwad.sdk.utils.v.putValue(json, StringDecoder.decode(""), model.status);
        }
        String url = model.url;
        if (url != null && !url.equals("")) {
            com.kwad.sdk.utils.v.putValue(json, StringDecoder.decode(""), model.url);
        }
        if (model.aqb != null && !model.aqb.equals("")) {
            com.kwad.sdk.utils.v.putValue(json, StringDecoder.decode(""), model.aqb);
        }
        if (model.aqi != null && !model.aqi.equals("")) {
            com.kwad.sdk.utils.v.putValue(json, StringDecoder.decode(""), model.aqi);
        }
        if (model.aqj != null && !model.aqj.equals("")) {
            com.kwad.sdk.utils.v.putValue(json, StringDecoder.decode(""), model.aqj);
        }
        if (model.aqk != 0) {
            com.kwad.sdk.utils.v.putValue(json, StringDecoder.decode(""), model.aqk);
        }
        if (model.aql != 0) {
            com.kwad.sdk.utils.v.putValue(json, StringDecoder.decode(""), model.aql);
        }
        return json;
    }
}
