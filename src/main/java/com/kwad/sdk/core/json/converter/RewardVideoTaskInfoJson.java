/*
 * Converts AdMatrixInfo.RewardVideoTaskInfo, a templateId plus four int fields, to and from JSON.
 * On read, each int falls back to a value parsed from a decoded string when its key is missing or
 * not numeric. On write, the ints are always emitted and templateId only when non-empty. The
 * JsonParser2 overrides cast and delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardVideoTaskInfoJson implements JsonParser2 {
    public static void fillTaskInfo(AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo, JSONObject jsonObject) {
        // Null input returns early with all fields unchanged.
        if (jsonObject == null) {
            return;
        }
        // The text "null" that optString returns for a JSON null is mapped to "", so an explicit
        // null reads the same as a missing key.
        rewardVideoTaskInfo.templateId = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rewardVideoTaskInfo.templateId)) {
            rewardVideoTaskInfo.templateId = "";
        }
        // Each fallback is built with new Integer on a decoded string on every call, and throws
        // NumberFormatException if that string is not an integer.
        rewardVideoTaskInfo.showTime = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        rewardVideoTaskInfo.duration = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        rewardVideoTaskInfo.taskType = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        rewardVideoTaskInfo.thresholdTime = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
    }

    public static JSONObject buildTaskInfoJson(AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo, JSONObject jsonObject) {
        // A supplied target is filled and returned; null gets a new object.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String templateId = rewardVideoTaskInfo.templateId;
        if (templateId != null && !templateId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rewardVideoTaskInfo.templateId);
        }
        // Writing the ints unconditionally keeps a stored 0 from being swapped for the fallback on
        // the next fill.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rewardVideoTaskInfo.showTime);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rewardVideoTaskInfo.duration);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rewardVideoTaskInfo.taskType);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rewardVideoTaskInfo.thresholdTime);
        return jsonObject;
    }

    @Override  // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        fillTaskInfo((AdMatrixInfo.RewardVideoTaskInfo) model, jsonObject);
    }

    @Override  // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return buildTaskInfoJson((AdMatrixInfo.RewardVideoTaskInfo) model, jsonObject);
    }
}
