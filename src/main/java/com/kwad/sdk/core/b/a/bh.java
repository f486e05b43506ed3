/*
 * Reads and writes an x.a model's boolean abC and int abD through a JSONObject, keyed by strings
 * from StringDecoder.decode. The JsonParser2 methods cast and delegate. writeToJson puts only
 * non-default values into the object it is given, and creates one when that object is null.
 */
package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class bh implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((com.kwad.components.core.webview.tachikoma.a.x.a) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((com.kwad.components.core.webview.tachikoma.a.x.a) jsonModel, json);
    }

    public static void readFromJson(com.kwad.components.core.webview.tachikoma.a.x.a model, JSONObject json) {
        // With null input, both fields keep whatever they held before.
        if (json == null) {
            return;
        }
        // optBoolean returns false when the key is missing; it accepts a JSON boolean or the
        // strings "true" and "false", ignoring case.
        model.abC = json.optBoolean(StringDecoder.decode(""));
        model.abD = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject writeToJson(com.kwad.components.core.webview.tachikoma.a.x.a model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only true is written. False becomes an absent key, which optBoolean reads back as false.
        if (model.abC) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.abC);
        }
        // abD follows the same rule: 0 is omitted, while a value such as 5 is written.
        if (model.abD != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.abD);
        }
        return json;
    }
}
