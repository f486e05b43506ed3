package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdLogConfigJsonParser implements JsonParser2 {
    public static void readFromJson(com.kwad.sdk.core.adlog.a.c model, JSONObject json) {
        if (json == null) return;

        model.arx = json.optBoolean(StringDecoder.decode(""));
        model.ary = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        model.arz = json.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
        model.arA = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
    }

    public static JSONObject writeToJson(com.kwad.sdk.core.adlog.a.c adExtraInfo, JSONObject json) {
        if (json == null) json = new JSONObject();
        if (adExtraInfo.arx) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adExtraInfo.arx);
        }
        JsonUtils.putValue(json, StringDecoder.decode(""), adExtraInfo.ary);
        JsonUtils.putValue(json, StringDecoder.decode(""), adExtraInfo.arz);
        JsonUtils.putValue(json, StringDecoder.decode(""), adExtraInfo.arA);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFromJson((com.kwad.sdk.core.adlog.a.c) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((com.kwad.sdk.core.adlog.a.c) model, json);
    }
}
