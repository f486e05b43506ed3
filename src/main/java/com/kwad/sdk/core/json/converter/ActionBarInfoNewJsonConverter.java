/*
 * Converts an action-bar settings model to and from a JSON object: one long field and one int
 * field, each read and written under a key produced by StringDecoder. The static pair does the
 * work, and the two interface methods cast the generic model and delegate to it.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ActionBarInfoNewJsonConverter implements JsonParser2 {
    /**
     * Returns without touching the model when no JSON is given; otherwise a missing or non-numeric
     * key gives 0 through optLong and optInt.
     */
    public static void parseActionBarInfoNew(AdMatrixInfo.ActionBarInfoNew actionBarInfoNew, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        actionBarInfoNew.maxTimeOut = jsonObject.optLong(StringDecoder.decode(""));
        actionBarInfoNew.cardType = jsonObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toActionBarInfoNewJson(AdMatrixInfo.ActionBarInfoNew actionBarInfoNew, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero is skipped to match the parse default, so a cardType of 0 is left out of the output
        // and parses back as 0.
        if (actionBarInfoNew.maxTimeOut != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), actionBarInfoNew.maxTimeOut);
        }
        if (actionBarInfoNew.cardType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), actionBarInfoNew.cardType);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseActionBarInfoNew((AdMatrixInfo.ActionBarInfoNew) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toActionBarInfoNewJson((AdMatrixInfo.ActionBarInfoNew) jsonModel, jsonObject);
    }
}
