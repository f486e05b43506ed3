/*
 * Reads and writes the two range bounds of a FeedSlideConf under keys decoded by StringDecoder.
 * The JsonParser2 overrides cast the model and hand off to the static pair.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.FeedSlideConf;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FeedSlideConfJsonConverter
        implements JsonParser2 {
    public static void parseFeedSlideConf(FeedSlideConf target, JSONObject json) {
        if (json == null) {
            return;
        }
        // An absent or non-numeric key reads as 0. Since the writer omits 0, a bound of 0 and a
        // missing bound cannot be told apart. Nothing here checks that minRange stays at or below
        // maxRange.
        target.maxRange = json.optInt(StringDecoder.decode(""));
        target.minRange = json.optInt(StringDecoder.decode(""));
    }

    /**
     * Writes into the caller's object when one is given, otherwise into a new one. Example:
     * maxRange 5 with minRange 0 writes a single key.
     */
    public static JSONObject toFeedSlideConfJson(FeedSlideConf target, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (target.maxRange != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.maxRange);
        }
        if (target.minRange != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.minRange);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        parseFeedSlideConf((FeedSlideConf) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return toFeedSlideConfJson((FeedSlideConf) object, json);
    }
}
