/*
 * Maps a VideoPlayerStatus model to and from a JSONObject, carrying its player type and player
 * behavior. The static methods hold the logic. The JsonParser2 overrides only cast the generic
 * JsonModel and delegate, so passing any other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PlayerStatusJsonAdapter implements JsonParser2 {
    public static void parsePlayerStatus(VideoPlayerStatus videoPlayerStatus, JSONObject json) {
        if (json == null) {
            return;
        }
        videoPlayerStatus.mVideoPlayerType = json.optInt(StringDecoder.decode(""));
        // A missing behavior key falls back to the integer parsed from the decoded default string,
        // not to 0.
        videoPlayerStatus.mVideoPlayerBehavior = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
    }

    public static JSONObject playerStatusToJson(VideoPlayerStatus videoPlayerStatus, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int playerType = videoPlayerStatus.mVideoPlayerType;
        if (playerType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), playerType);
        }
        // Behavior is written even when zero, because parsing an absent key would give that
        // fallback instead of the stored value.
        JsonUtils.putValue(json, StringDecoder.decode(""), videoPlayerStatus.mVideoPlayerBehavior);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parsePlayerStatus((VideoPlayerStatus) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return playerStatusToJson((VideoPlayerStatus) jsonModel, json);
    }
}
