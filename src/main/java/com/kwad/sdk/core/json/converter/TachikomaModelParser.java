/*
 * Converts the single sound-enabled flag of a SoundStateMessage to and from JSON. The two
 * JsonParser2 overrides cast the generic model and forward to the static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.tachikoma.response.SoundStateMessage;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaModelParser implements JsonParser2 {
    public static void fillFromJson(SoundStateMessage soundStateMessage, JSONObject json) {
        if (json == null) {
            // Null input is ignored, so the flag keeps its previous value.
            return;
        }
        soundStateMessage.soundEnabled = json.optBoolean(StringDecoder.decode(""));
    }

    public static JSONObject toJson(SoundStateMessage soundStateMessage, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        // The flag is written only when true. A false flag adds nothing, and reading the missing
        // key gives false again.
        if (soundStateMessage.soundEnabled) {
            JsonUtils.putValue(result, StringDecoder.decode(""), soundStateMessage.soundEnabled);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fillFromJson((SoundStateMessage) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((SoundStateMessage) model, json);
    }
}
