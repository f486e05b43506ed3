/*
 * Maps a webview handler model (at.a) to and from a JSONObject, with a double in Zb and an int in
 * status, each under a key produced by StringDecoder.decode. parseJson and toJson are the generic
 * JsonParser2 entry points; they cast the model and delegate to the static readFromJson and
 * writeToJson, which can also be called directly.
 */
package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class bd implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if any other JsonModel subtype is passed in.
        readFromJson((com.kwad.components.core.webview.jshandler.at.a) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((com.kwad.components.core.webview.jshandler.at.a) jsonModel, json);
    }

    public static void readFromJson(com.kwad.components.core.webview.jshandler.at.a model, JSONObject json) {
        if (json == null) {
            return;
        }
        // optDouble yields NaN, not 0.0, when the key is missing or its value is not numeric.
        model.Zb = json.optDouble(StringDecoder.decode(""));
        model.status = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject writeToJson(com.kwad.components.core.webview.jshandler.at.a model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A Zb of exactly 0.0 leaves the key out, and reading that object back with optDouble
        // gives NaN rather than 0.0.
        if (model.Zb != 0.0d) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.Zb);
        }
        if (model.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.status);
        }
        return json;
    }
}
