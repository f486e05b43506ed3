/*
 * Converts the single boolean switch of an AdInfo.FullScreenVideoInfo to and from JSON under a key
 * decoded by StringDecoder. The JsonParser2 overrides cast and delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FullScreenVideoInfoJsonConverter
        implements JsonParser2 {
    public static void parseFullScreenVideoInfo(AdInfo.FullScreenVideoInfo target, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean gives false when the key is missing or holds a value it cannot read as a
        // boolean.
        target.fullScreenEndCardSwitch = json.optBoolean(StringDecoder.decode(""));
    }

    public static JSONObject toFullScreenVideoInfoJson(AdInfo.FullScreenVideoInfo target, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only true is written. Because false and missing both parse back as false, the switch
        // survives a round trip either way.
        if (target.fullScreenEndCardSwitch) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.fullScreenEndCardSwitch);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        parseFullScreenVideoInfo((AdInfo.FullScreenVideoInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return toFullScreenVideoInfoJson((AdInfo.FullScreenVideoInfo) object, json);
    }
}
