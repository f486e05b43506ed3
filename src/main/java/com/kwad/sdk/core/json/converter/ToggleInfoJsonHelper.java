/*
 * Serializes the single boolean of FlagPayload to and from JSON under one key, with the JsonModel
 * overrides casting to FlagPayload and delegating to the static methods.
 */
package com.kwad.sdk.core.json.converter;

import obfuscated.strings.codec.StringDecoder;

import com.kwad.components.ad.reward.jshandler.FlagHandler.FlagPayload;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ToggleInfoJsonHelper implements JsonParser2 {

    public static void fromJson(FlagPayload flagPayload, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean yields false for a missing key or a value that cannot be read as a boolean; a
        // null json leaves enabled unchanged.
        flagPayload.enabled = json.optBoolean(StringDecoder.decode(""));
    }

    public static JSONObject toJson(FlagPayload flagPayload, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only true is written, so on read false and a missing key mean the same thing.
        if (flagPayload.enabled) {
            JsonUtils.putValue(json, StringDecoder.decode(""), flagPayload.enabled);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((FlagPayload) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((FlagPayload) jsonModel, json);
    }
}
