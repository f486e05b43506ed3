/*
 * Maps a WebCloseStatus to and from JSON through two static methods, which the JsonParser2
 * overrides call after casting the model. Reading with no JSON leaves the object untouched.
 * Writing fills the given object, or a new one, and leaves out fields still at their defaults.
 */
package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebCloseStatusJsonParser implements JsonParser2 {

    public static void readFromJson(WebCloseStatus obj, JSONObject object) {
        if (object == null) {
            return;
        }
        obj.interactSuccess =
                object.optBoolean(StringDecoder.decode(""));
        obj.closeType = object.optInt(StringDecoder.decode(""));
    }

    public static JSONObject writeToJson(WebCloseStatus obj, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // A false flag or a zero closeType is left out. Reading it back gives the same value,
        // because optBoolean gives false and optInt gives 0 for a missing key.
        if (obj.interactSuccess) {
            JsonUtils.putValue(object, StringDecoder.decode(""), obj.interactSuccess);
        }
        if (obj.closeType != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(""), obj.closeType);
        }
        return object;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Handing in any other model type makes this cast throw ClassCastException.
        readFromJson((WebCloseStatus) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((WebCloseStatus) jsonModel, jsonObject);
    }
}
