/*
 * Converts the two video play settings of an AdInfo.AdFeedInfo to and from JSON; parseJson and
 * toJson cast the generic model and call the static pair.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdFeedInfoParser implements JsonParser2 {
    public static void parseFeedInfo(AdInfo.AdFeedInfo target, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt without a default yields 0 when the key is missing or not numeric, and a null
        // jsonObject returns early, leaving the target untouched.
        target.videoSoundType = jsonObject.optInt(StringDecoder.decode(""));
        target.videoAutoPlayType = jsonObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toFeedJson(AdInfo.AdFeedInfo target, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int videoSoundType = target.videoSoundType;
        // Zero is skipped, matching the 0 that parsing gives for a missing key: a videoSoundType
        // of 0 writes nothing and reads back as 0, while 2 writes the key and reads back as 2.
        if (videoSoundType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), videoSoundType);
        }
        int feedAutoPlayType = target.videoAutoPlayType;
        if (feedAutoPlayType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), feedAutoPlayType);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFeedInfo((AdInfo.AdFeedInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toFeedJson((AdInfo.AdFeedInfo) jsonModel, jsonObject);
    }
}
