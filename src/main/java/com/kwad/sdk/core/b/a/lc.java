package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.v;

import org.json.JSONObject;

public final class lc implements d_2 {

    public static void a(WebViewLoadMsg obj, JSONObject object) {
        if (object == null) {
            return;
        }
        obj.url = object.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(obj.url)) {
            obj.url = "";
        }
        obj.state = object.optInt(StringDecoder.decode(""));
        obj.interval = object.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(obj.interval)) {
            obj.interval = "";
        }

        obj.failReason =
                object.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(obj.failReason)) {
            obj.failReason = "";
        }
        obj.costTime = object.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(obj.costTime)) {
            obj.costTime = "";
        }
    }

    public static JSONObject b(WebViewLoadMsg obj, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        if (obj.url != null && !obj.url.equals("")) {
            v.putValue(object, StringDecoder.decode(""), obj.url);
        }
        if (obj.state != 0) {
            v.putValue(object, StringDecoder.decode(""), obj.state);
        }
        if (obj.interval != null && !obj.interval.equals("")) {
            v.putValue(object, StringDecoder.decode(""), obj.interval);
        }
        if (obj.failReason != null && !obj.failReason.equals("")) {
            v.putValue(object, StringDecoder.decode(""), obj.failReason);
        }

        if (obj.costTime != null && !obj.costTime.equals("")) {
            v.putValue(object, StringDecoder.decode(""), obj.costTime);
        }
        return object;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((WebViewLoadMsg) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((WebViewLoadMsg) jsonModel, jsonObject);
    }
}
