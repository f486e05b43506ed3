/*
 * Turns to and from JSON by hand. parseJson reads count and timestamp, keeps the current values
 * when given null, and uses 0 for missing keys. toJson writes the same two keys back.
 */
package com.kwad.components.ad.reward.limit;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

// The saved reward count and the time of the last reward.
public final class DailyRewardInfo implements JsonModel {
    public int count;
    public long timestamp;

    @Override
    public void parseJson(JSONObject json) {
        if (json != null) {
            count = json.optInt("count");
            timestamp = json.optLong("timestamp");
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, "count", count);
        JsonUtils.putValue(json, "timestamp", timestamp);
        return json;
    }
}
