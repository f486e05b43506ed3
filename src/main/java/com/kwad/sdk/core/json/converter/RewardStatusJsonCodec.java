/*
 * Maps the single int status of a StatusHandler.StatusResult to and from a JSONObject; the
 * interface overrides cast the JsonModel and call the static pair.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.ad.reward.jshandler.StatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardStatusJsonCodec implements JsonParser2 {

    public static void parseJson(StatusHandler.StatusResult statusResult, JSONObject jSONObject) {
                // A null object leaves status unchanged, while a present object without the key
                // sets status to 0.
                if (jSONObject == null) {
            return;
        }
        statusResult.status = jSONObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(StatusHandler.StatusResult statusResult, JSONObject jSONObject) {
                JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
                // A status of 0 is left out. For example, status 1 adds one key, while status 0
                // returns a new empty object or the caller's object unchanged.
                if (statusResult.status != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), statusResult.status);
        }
        return jSONObject2;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
                parseJson((StatusHandler.StatusResult) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
                return toJson((StatusHandler.StatusResult) jsonModel, jSONObject);
    }

}
