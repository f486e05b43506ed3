/*
 * Serializes TachikomaState, an int state and a hasError flag, to and from JSON under keys from
 * StringDecoder.decode. parseJson and toJson cast the model and call the static read and write
 * methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.tachikoma.response.TachikomaState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaStateJsonParser implements JsonParser2 {
    /**
     * With a null json both fields keep their values; otherwise a missing state becomes 0 and a
     * missing hasError becomes false.
     */
    public static void readTachikomaState(TachikomaState tachikomaState, JSONObject json) {
        if (json == null) {
            return;
        }
        tachikomaState.state = json.optInt(StringDecoder.decode(""));
        tachikomaState.hasError = json.optBoolean(StringDecoder.decode(""));
    }

    public static JSONObject writeTachikomaState(TachikomaState tachikomaState, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (tachikomaState.state != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), tachikomaState.state);
        }
        // Only true is written; false is left out because optBoolean returns false for an absent
        // key.
        if (tachikomaState.hasError) {
            JsonUtils.putValue(json, StringDecoder.decode(""), tachikomaState.hasError);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        readTachikomaState((TachikomaState) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return writeTachikomaState((TachikomaState) object, json);
    }
}
