/*
 * Maps the reward model b's long jE and int jF to and from JSON under decoded keys. parseJson and
 * toJson cast the generic model and forward it to the static methods. writeToJson writes only
 * non-zero values.
 */
package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class bk implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((com.kwad.components.ad.reward.model.b) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((com.kwad.components.ad.reward.model.b) jsonModel, json);
    }

    public static void readFromJson(com.kwad.components.ad.reward.model.b model, JSONObject json) {
        // A null object leaves both fields unchanged.
        if (json == null) {
            return;
        }
        // optLong keeps the full 64-bit range, which optInt would truncate; a missing key gives
        // 0L.
        model.jE = json.optLong(StringDecoder.decode(""));
        model.jF = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject writeToJson(com.kwad.components.ad.reward.model.b model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Example: jE 0 and jF 3 produce an object holding only jF's key.
        if (model.jE != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.jE);
        }
        if (model.jF != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.jF);
        }
        return json;
    }
}
