/*
 * Maps a RewardLimitInfo's time (long) and type (int) to and from a JSONObject. Static helpers do
 * the work, and the JsonParser2 overrides cast the JsonModel and delegate to them. Only non-zero
 * values are written, and since optLong and optInt default to 0, an omitted key reads back as the
 * same 0.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.ad.reward.limit.RewardLimitInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardLimitInfoJson implements JsonParser2 {
    public static void fillRewardLimitInfo(RewardLimitInfo rewardLimitInfo, JSONObject jsonObject) {
        // Null input returns early and keeps the model's values; any other object overwrites both
        // fields.
        if (jsonObject == null) {
            return;
        }
        rewardLimitInfo.time = jsonObject.optLong(StringDecoder.decode(""));
        rewardLimitInfo.type = jsonObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject buildRewardLimitInfoJson(RewardLimitInfo rewardLimitInfo, JSONObject jsonObject) {
        // A given target is filled in place and returned; null gets a new object.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        long time = rewardLimitInfo.time;
        if (time != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), time);
        }
        // A type of 0 is skipped, so with time 500 and type 0 the output holds only the time key.
        int type = rewardLimitInfo.type;
        if (type != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), type);
        }
        return jsonObject;
    }

    @Override  // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // A JsonModel that is not a RewardLimitInfo makes the cast throw ClassCastException.
        fillRewardLimitInfo((RewardLimitInfo) model, jsonObject);
    }

    @Override  // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return buildRewardLimitInfoJson((RewardLimitInfo) model, jsonObject);
    }
}
