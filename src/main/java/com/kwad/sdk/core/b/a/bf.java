/*
 * Converts a tachikoma b.b model's single int field abI to and from a JSONObject under a key from
 * StringDecoder.decode. parseJson and toJson cast the generic JsonModel and delegate to the static
 * helpers.
 */
package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class bf implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((com.kwad.components.core.webview.tachikoma.b.b) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((com.kwad.components.core.webview.tachikoma.b.b) jsonModel, json);
    }

    public static void readFromJson(com.kwad.components.core.webview.tachikoma.b.b model, JSONObject json) {
        // A null object leaves the model's current abI untouched.
        if (json == null) {
            return;
        }
        // optInt gives 0 when the key is missing or its value cannot be read as a number.
        model.abI = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject writeToJson(com.kwad.components.core.webview.tachikoma.b.b model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is not written. readFromJson turns the absent key back into 0, so the round trip
        // keeps the value.
        if (model.abI != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.abI);
        }
        return json;
    }
}
