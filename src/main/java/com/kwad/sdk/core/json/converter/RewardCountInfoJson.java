/*
 * Maps a RewardCountInfo's time (long) and count (int) to and from a JSONObject. The JsonParser2
 * overrides cast and delegate to the two static helpers. Fields are always read but written only
 * when non-zero, and this round-trips because a missing key reads back as 0.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.ad.reward.counter.RewardCountInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardCountInfoJson implements JsonParser2 {
    public static void fillRewardCountInfo(RewardCountInfo rewardCountInfo, JSONObject jsonObject) {
        // With a null object nothing changes. Otherwise both fields are reset, to 0 when their key
        // is absent.
        if (jsonObject == null) {
            return;
        }
        rewardCountInfo.time = jsonObject.optLong(StringDecoder.decode(""));
        rewardCountInfo.count = jsonObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject buildRewardCountInfoJson(RewardCountInfo rewardCountInfo, JSONObject jsonObject) {
        // Writes into the caller's object when one is given, else into a new one. For example,
        // time 0 and count 3 yields an object holding only the count key.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        long time = rewardCountInfo.time;
        if (time != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), time);
        }
        int count = rewardCountInfo.count;
        if (count != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), count);
        }
        return jsonObject;
    }

    @Override  // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // A model of any other type makes this cast throw ClassCastException.
        fillRewardCountInfo((RewardCountInfo) model, jsonObject);
    }

    @Override  // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return buildRewardCountInfoJson((RewardCountInfo) model, jsonObject);
    }
}
