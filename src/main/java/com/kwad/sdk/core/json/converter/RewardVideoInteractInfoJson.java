/*
 * Converts AdMatrixInfo.RewardVideoInteractInfo to and from JSON, including a nested StyleInfo.
 * Five int fields are read with a fallback parsed from a decoded string and are always written.
 * style, templateId and the two messages are written only when non-zero or non-empty. The nested
 * object is rebuilt on every fill and serialized through JsonUtils.putJsonModel. The JsonParser2
 * overrides cast and delegate to the static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardVideoInteractInfoJson implements JsonParser2 {
    public static void fillInteractInfo(AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject jsonObject) {
        // A null object leaves the model, including its existing styleInfo, untouched.
        if (jsonObject == null) {
            return;
        }
        // A JSON null arrives from optString as the text "null" and is turned into "", as with the
        // two messages below.
        rewardVideoInteractInfo.templateId = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.templateId)) {
            rewardVideoInteractInfo.templateId = "";
        }
        // When the key is missing or not numeric, the fallback comes from new Integer on a decoded
        // string. That call throws NumberFormatException if the string is not a valid integer. It
        // is evaluated on every call, even when the key is present.
        rewardVideoInteractInfo.showTime = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        rewardVideoInteractInfo.duration = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        rewardVideoInteractInfo.rewardTime = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        rewardVideoInteractInfo.intervalShow = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        rewardVideoInteractInfo.dayMaxLimit = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        // style has no fallback and reads 0 when absent, which matches the build method skipping a
        // style of 0.
        rewardVideoInteractInfo.style = jsonObject.optInt(StringDecoder.decode(""));
        rewardVideoInteractInfo.successfulMsg = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.successfulMsg)) {
            rewardVideoInteractInfo.successfulMsg = "";
        }
        rewardVideoInteractInfo.errorMsg = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.errorMsg)) {
            rewardVideoInteractInfo.errorMsg = "";
        }
        // styleInfo is replaced with a new instance on each call, so a previously held StyleInfo
        // is dropped. optJSONObject passes null when the key is missing or not an object, and
        // StyleInfo.parseJson receives that as is.
        rewardVideoInteractInfo.styleInfo = new AdMatrixInfo.StyleInfo();
        rewardVideoInteractInfo.styleInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode("")));
    }

    public static JSONObject buildInteractInfoJson(AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String templateId = rewardVideoInteractInfo.templateId;
        if (templateId != null && !templateId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rewardVideoInteractInfo.templateId);
        }
        // These five fields are written even when 0. As a result a stored 0 reads back as 0,
        // instead of being replaced by the fallback that fillInteractInfo uses for an absent key.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rewardVideoInteractInfo.showTime);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rewardVideoInteractInfo.duration);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rewardVideoInteractInfo.rewardTime);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rewardVideoInteractInfo.intervalShow);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rewardVideoInteractInfo.dayMaxLimit);
        int style = rewardVideoInteractInfo.style;
        if (style != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), style);
        }
        String successfulMsg = rewardVideoInteractInfo.successfulMsg;
        if (successfulMsg != null && !successfulMsg.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rewardVideoInteractInfo.successfulMsg);
        }
        String errorMsg = rewardVideoInteractInfo.errorMsg;
        if (errorMsg != null && !errorMsg.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rewardVideoInteractInfo.errorMsg);
        }
        // The nested StyleInfo is serialized through JsonUtils.putJsonModel, pairing with the
        // parseJson call in fillInteractInfo.
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(""), rewardVideoInteractInfo.styleInfo);
        return jsonObject;
    }

    @Override  // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // The cast throws ClassCastException if the model is not a RewardVideoInteractInfo.
        fillInteractInfo((AdMatrixInfo.RewardVideoInteractInfo) model, jsonObject);
    }

    @Override  // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return buildInteractInfoJson((AdMatrixInfo.RewardVideoInteractInfo) model, jsonObject);
    }
}
