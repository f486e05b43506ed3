/*
 * Converts a RewardCheckMonitorInfo to and from an org.json object, one field at a time. The
 * static fill method reads seven int and long fields from a JSONObject into an existing model. The
 * static build method writes back only the fields that are non-zero. The JsonParser2 overrides
 * cast the generic JsonModel and delegate to those two methods. Each JSON key is produced by a
 * StringDecoder.decode call at the point of use rather than held in a constant.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.ad.reward.check.RewardCheckMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardCheckMonitorInfoJson implements JsonParser2 {
    public static void fillCheckMonitorInfo(RewardCheckMonitorInfo rewardCheckMonitorInfo, JSONObject jsonObject) {
        // A null object leaves the model untouched. Otherwise every field below is overwritten,
        // and a missing key yields 0 from optInt or optLong, so earlier values are not kept.
        if (jsonObject == null) {
            return;
        }
        rewardCheckMonitorInfo.checkType = jsonObject.optInt(StringDecoder.decode(""));
        rewardCheckMonitorInfo.requestStatus = jsonObject.optInt(StringDecoder.decode(""));
        rewardCheckMonitorInfo.code = jsonObject.optInt(StringDecoder.decode(""));
        // creativeId and the two fields after it are read as long, so values beyond the int range
        // survive. org.json coerces a numeric string such as "42" to 42.
        rewardCheckMonitorInfo.creativeId = jsonObject.optLong(StringDecoder.decode(""));
        rewardCheckMonitorInfo.dataLoadInterval = jsonObject.optLong(StringDecoder.decode(""));
        rewardCheckMonitorInfo.posId = jsonObject.optLong(StringDecoder.decode(""));
        rewardCheckMonitorInfo.enviType = jsonObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject buildCheckMonitorInfoJson(RewardCheckMonitorInfo rewardCheckMonitorInfo, JSONObject jsonObject) {
        // With no target a fresh object is created. Otherwise keys are added to the caller's
        // object, replacing any with the same key, and that same object is returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int checkType = rewardCheckMonitorInfo.checkType;
        // Zero values are left out, so a field of 0 writes nothing. Reading that output back still
        // gives 0 because optInt and optLong default to 0; for example, checkType 0 round-trips as
        // 0.
        if (checkType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), checkType);
        }
        int requestStatus = rewardCheckMonitorInfo.requestStatus;
        if (requestStatus != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), requestStatus);
        }
        int code = rewardCheckMonitorInfo.code;
        if (code != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), code);
        }
        long creativeId = rewardCheckMonitorInfo.creativeId;
        if (creativeId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), creativeId);
        }
        long dataLoadInterval = rewardCheckMonitorInfo.dataLoadInterval;
        if (dataLoadInterval != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), dataLoadInterval);
        }
        long posId = rewardCheckMonitorInfo.posId;
        if (posId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), posId);
        }
        int enviType = rewardCheckMonitorInfo.enviType;
        if (enviType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), enviType);
        }
        return jsonObject;
    }

    @Override  // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // The cast throws ClassCastException if a model of another type is passed.
        fillCheckMonitorInfo((RewardCheckMonitorInfo) model, jsonObject);
    }

    @Override  // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return buildCheckMonitorInfoJson((RewardCheckMonitorInfo) model, jsonObject);
    }
}
