/*
 * Moves a TachikomaState's network level and its loaded and finished flags between the model and a
 * JSONObject. The JsonParser2 overrides cast the model and delegate to the static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.tachikoma.response.TachikomaState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaStateJsonAdapter implements JsonParser2 {
    public static void parseTachikomaState(TachikomaState tachikomaState, JSONObject json) {
        if (json == null) {
            return;
        }
        tachikomaState.networkLevel = json.optInt(StringDecoder.decode(""));
        // Absent or non-boolean values read as false, so each flag defaults to false when the key
        // is missing.
        tachikomaState.isLoaded = json.optBoolean(StringDecoder.decode(""));
        tachikomaState.isFinished = json.optBoolean(StringDecoder.decode(""));
    }

    public static JSONObject tachikomaStateToJson(TachikomaState tachikomaState, JSONObject json) {
        // A null target gets a new object; otherwise keys are added to the caller's object, which
        // is returned.
        if (json == null) {
            json = new JSONObject();
        }
        int networkLevel = tachikomaState.networkLevel;
        if (networkLevel != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), networkLevel);
        }
        boolean isLoaded = tachikomaState.isLoaded;
        // Only true flags are written. A false flag is left out and parses back as false, so round
        // trips keep both values.
        if (isLoaded) {
            JsonUtils.putValue(json, StringDecoder.decode(""), isLoaded);
        }
        boolean isFinished = tachikomaState.isFinished;
        if (isFinished) {
            JsonUtils.putValue(json, StringDecoder.decode(""), isFinished);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseTachikomaState((TachikomaState) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return tachikomaStateToJson((TachikomaState) jsonModel, json);
    }
}
