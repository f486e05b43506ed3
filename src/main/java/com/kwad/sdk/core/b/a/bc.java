package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

public final class bc implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        a((com.kwad.sdk.commercial.a.b) jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((com.kwad.sdk.commercial.a.b) jsonModel, json);
    }

    public static void a(com.kwad.sdk.commercial.a.b model, JSONObject json) {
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
        model.downloadId = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.downloadId)) {
            model.downloadId = "";
        }
        model.aqc = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.aqc)) {
            model.aqc = "";
        }
        model.aqd = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.aqd)) {
            model.aqd = "";
        }
        model.aqe = json.optLong(StringDecoder.decode(""));
        model.downloadTime = json.optLong(StringDecoder.decode(""));
        model.aqf = json.optLong(StringDecoder.decode(""));
        model.aqg = json.optInt(StringDecoder.decode(""));
        model.aqh = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject b(com.kwad.sdk.commercial.a.b model, JSONObject json) {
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
        String downloadId = model.downloadId;
        if (downloadId != null && !downloadId.equals("")) {
            com.kwad.sdk.utils.v.putValue(json, StringDecoder.decode(""), model.downloadId);
        }
        if (model.aqc != null && !model.aqc.equals("")) {
            com.kwad.sdk.utils.v.putValue(json, StringDecoder.decode(""), model.aqc);
        }
        if (model.aqd != null && !model.aqd.equals("")) {
            com.kwad.sdk.utils.v.putValue(json, StringDecoder.decode(""), model.aqd);
        }
        if (model.aqe != 0L) {
            com.kwad.sdk.utils.v.putValue(json, StringDecoder.decode(""), model.aqe);
        }
        if (model.downloadTime != 0L) {
            com.kwad.sdk.utils.v.putValue(json, StringDecoder.decode(""), model.downloadTime);
        }
        if (model.aqf != 0L) {
            com.kwad.sdk.utils.v.putValue(json, StringDecoder.decode(""), model.aqf);
        }
        if (model.aqg != 0) {
            com.kwad.sdk.utils.v.putValue(json, StringDecoder.decode(""), model.aqg);
        }
        if (model.aqh != 0) {
            com.kwad.sdk.utils.v.putValue(json, StringDecoder.decode(""), model.aqh);
        }
        return json;
    }
}
