/*
 * Reads and writes a FullscreenInfo's time (long) and count (int) through a JSONObject. The
 * JsonParser2 methods cast the model and forward to the static helpers.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.ad.fullscreen.model.FullscreenInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FullscreenInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((FullscreenInfo) jsonModel,
                json);
    }

    public static void parseFields(FullscreenInfo info, JSONObject json) {
        // Missing or non-numeric keys read as 0 through optLong and optInt. A null object leaves
        // the model untouched.
        if (json == null) {
            return;
        }
        info.time = json.optLong(StringDecoder.decode(""));
        info.count = json.optInt(StringDecoder.decode(""));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((FullscreenInfo) jsonModel,
                json);
    }

    public static JSONObject writeFields(FullscreenInfo info, JSONObject json) {
        // Writes into the caller's object when one is given, so its existing keys stay. A null
        // target gets a fresh JSONObject.
        if (json == null) {
            json = new JSONObject();
        }
        // A zero time or count is omitted. For example, count 3 with time 0 writes only the count
        // key.
        if (info.time != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.time);
        }
        if (info.count != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.count);
        }
        return json;
    }
}
