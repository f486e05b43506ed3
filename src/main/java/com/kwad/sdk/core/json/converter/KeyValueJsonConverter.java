/*
 * Converts a KeyValue, a string key paired with an int value, to and from JSON under names decoded
 * by StringDecoder. The JsonParser2 overrides cast the model and delegate to the static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.commercial.report.model.KeyValue;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class KeyValueJsonConverter
        implements JsonParser2 {
    public static void parseKeyValue(KeyValue target, JSONObject json) {
        if (json == null) {
            return;
        }
        target.key = json.optString(StringDecoder.decode(""));
        // Turns the "null" text that optString gives for JSON null into "". A key that is absent
        // and a key that is null end up the same.
        if (JSONObject.NULL.toString().equals(target.key)) {
            target.key = "";
        }
        // A missing or non-numeric value reads as 0.
        target.value = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toKeyValueJson(KeyValue target, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (target.key != null &&
                !target.key.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.key);
        }
        // A value of 0 is not written, so a pair with value 0 writes only its key. It parses back
        // as 0 anyway.
        if (target.value != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.value);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        parseKeyValue((KeyValue) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return toKeyValueJson((KeyValue) object, json);
    }
}
