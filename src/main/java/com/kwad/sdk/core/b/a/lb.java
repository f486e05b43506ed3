package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.commercial.model.WebViewCommercialMsg;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.v;

import org.json.JSONObject;

public final class lb implements d_2 {

    public static void a(WebViewCommercialMsg obj, JSONObject object) {
        if (object == null) {
            return;
        }
        obj.category = object.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(obj.category)) {
            obj.category = "";
        }
        obj.tag = object.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(obj.tag)) {
            obj.tag = "";
        }
        obj.primaryKey =
                object.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(obj.primaryKey)) {
            obj.primaryKey = "";
        }

        obj.msg =
                object.optJSONObject(StringDecoder.decode(""));

        obj.extraParam =
                object.optJSONObject(StringDecoder.decode(""));
        obj.eventId = object.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(obj.eventId)) {
            obj.eventId = "";
        }
        obj.rate = object.optDouble(StringDecoder.decode(""));
        obj.suffixRatio =
                object.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(obj.suffixRatio)) {
            obj.suffixRatio = "";
        }
    }

    public static JSONObject b(WebViewCommercialMsg obj, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        if (obj.category != null && !obj.category.equals("")) {
            v.putValue(object, StringDecoder.decode(""), obj.category);
        }
        if (obj.tag != null && !obj.tag.equals("")) {
            v.putValue(object, StringDecoder.decode(""), obj.tag);
        }
        if (obj.primaryKey != null && !obj.primaryKey.equals("")) {
            v.putValue(object, StringDecoder.decode(""), obj.primaryKey);
        }
        v.putValue(object, StringDecoder.decode(""), obj.msg);
        v.putValue(object, StringDecoder.decode(""), obj.extraParam);
        if (obj.eventId != null && !obj.eventId.equals("")) {
            v.putValue(object, StringDecoder.decode(""), obj.eventId);
        }
        if (obj.rate != 0) {
            v.putValue(object, StringDecoder.decode(""), obj.rate);
        }
        if (obj.suffixRatio != null && !obj.suffixRatio.equals("")) {
            v.putValue(object, StringDecoder.decode(""), obj.suffixRatio);
        }
        return object;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((WebViewCommercialMsg) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b(
                (WebViewCommercialMsg) jsonModel, jsonObject);
    }
}
