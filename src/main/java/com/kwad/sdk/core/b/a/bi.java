/*
 * Serializes a request model b.a with four int fields, streamType, Tm, Tn and To, under four
 * separately decoded keys. readFromJson overwrites all four from the object and uses 0 for any
 * missing key. writeToJson emits only the non-zero ones, so both directions treat zero as the
 * default.
 */
package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class bi implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((com.kwad.components.core.request.model.b.a) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((com.kwad.components.core.request.model.b.a) jsonModel, json);
    }

    public static void readFromJson(com.kwad.components.core.request.model.b.a model, JSONObject json) {
        // On null, every field keeps its prior value, whereas a missing key resets that field to
        // 0.
        if (json == null) {
            return;
        }
        // optInt also converts numeric strings and truncates fractional numbers to an int.
        model.streamType = json.optInt(StringDecoder.decode(""));
        model.Tm = json.optInt(StringDecoder.decode(""));
        model.Tn = json.optInt(StringDecoder.decode(""));
        model.To = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject writeToJson(com.kwad.components.core.request.model.b.a model, JSONObject json) {
        // A caller-supplied object gets these keys added to it; null starts a fresh one.
        if (json == null) {
            json = new JSONObject();
        }
        // Example: streamType 2, Tm 0, Tn 0, To 7 writes two keys, and reading that object back
        // restores all four values.
        if (model.streamType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.streamType);
        }
        if (model.Tm != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.Tm);
        }
        if (model.Tn != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.Tn);
        }
        if (model.To != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.To);
        }
        return json;
    }
}
