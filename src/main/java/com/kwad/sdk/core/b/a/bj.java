/*
 * Handles a tachikoma b.c model with one int field, abJ. Unlike its sibling parsers, the write
 * side has no zero check, and the read side supplies an explicit default in place of optInt's 0.
 */
package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class bj implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((com.kwad.components.core.webview.tachikoma.b.c) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((com.kwad.components.core.webview.tachikoma.b.c) jsonModel, json);
    }

    public static void readFromJson(com.kwad.components.core.webview.tachikoma.b.c model, JSONObject json) {
        if (json == null) {
            return;
        }
        // The fallback is built on each call by passing a decoded string to the Integer
        // constructor. Text that is not an integer would throw NumberFormatException.
        model.abJ = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
    }

    public static JSONObject writeToJson(com.kwad.components.core.webview.tachikoma.b.c model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The value is written unconditionally, so zero is emitted too, and a round trip does not
        // depend on the read default.
        JsonUtils.putValue(json, StringDecoder.decode(""), model.abJ);
        return json;
    }
}
