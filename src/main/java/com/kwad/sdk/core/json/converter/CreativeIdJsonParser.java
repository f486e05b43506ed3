/*
 * Converts the single creativeId long of CreativeIdHandler.CreativeIdData to and from JSON. Both
 * the key and the fallback text come from StringDecoder.decode.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CreativeIdJsonParser implements JsonParser2 {

    public static void parseFromJson(com.kwad.components.core.webview.jshandler.CreativeIdHandler.CreativeIdData model, JSONObject json) {
        if (json == null) {
            return;
        }
        // new Long parses the fallback string on every call, even when the key is present, so text
        // that is not a valid long throws NumberFormatException here.
        model.creativeId = json.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode(""))
                .longValue());
    }

    public static JSONObject toJson(com.kwad.components.core.webview.jshandler.CreativeIdHandler.CreativeIdData model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Unlike the other fields in these converters, creativeId is written every time, zero
        // included.
        JsonUtils.putValue(json, StringDecoder.decode(""), model.creativeId);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFromJson((com.kwad.components.core.webview.jshandler.CreativeIdHandler.CreativeIdData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((com.kwad.components.core.webview.jshandler.CreativeIdHandler.CreativeIdData) model, json);
    }

}
