package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.v;

import org.json.JSONObject;

public final class iy implements d_2 {
    public static void a(com.kwad.sdk.commercial.smallApp.b model, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        model.status = jSONObject.optInt(StringDecoder.decode(""));
        model.url = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.url)) {
            model.url = "";
        }
        model.aqb = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.aqb)) {
            model.aqb = "";
        }
        model.aqi = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.aqi)) {
            model.aqi = "";
        }
        model.aqG = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.aqG)) {
            model.aqG = "";
        }
        model.aqH = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.aqH)) {
            model.aqH = "";
        }
        model.aqI = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.aqI)) {
            model.aqI = "";
        }
    }

    public static JSONObject b(com.kwad.sdk.commercial.smallApp.b model, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (model.status != 0) {
            v.putValue(jSONObject, StringDecoder.decode(""), model.status);
        }
        if (model.url != null && !model.url.equals("")) {
            v.putValue(jSONObject, StringDecoder.decode(""), model.url);
        }
        if (model.aqb != null && !model.aqb.equals("")) {
            v.putValue(jSONObject, StringDecoder.decode(""), model.aqb);
        }
        if (model.aqi != null && !model.aqi.equals("")) {
            v.putValue(jSONObject, StringDecoder.decode(""), model.aqi);
        }
        if (model.aqG != null && !model.aqG.equals("")) {
            v.putValue(jSONObject, StringDecoder.decode(""), model.aqG);
        }
        if (model.aqH != null && !model.aqH.equals("")) {
            v.putValue(jSONObject, StringDecoder.decode(""), model.aqH);
        }
        if (model.aqI != null && !model.aqI.equals("")) {
            v.putValue(jSONObject, StringDecoder.decode(""), model.aqI);
        }
        return jSONObject;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((com.kwad.sdk.commercial.smallApp.b) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((com.kwad.sdk.commercial.smallApp.b) jsonModel, jSONObject);
    }
}
