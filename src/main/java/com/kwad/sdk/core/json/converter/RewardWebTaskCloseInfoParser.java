/*
 * Reads and writes the templateId string and webConfirmCardType int of
 * AdMatrixInfo.RewardWebTaskCloseInfo through JSON, behind JsonParser2 overrides that cast and
 * forward to the static methods. toJson omits exactly the defaults that fromJson produces for
 * absent keys, so a written object parses back to the same field values.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardWebTaskCloseInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((AdMatrixInfo.RewardWebTaskCloseInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdMatrixInfo.RewardWebTaskCloseInfo) jsonModel, jsonObject);
    }

    public static void fromJson(AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            rewardWebTaskCloseInfo.templateId = jsonObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(rewardWebTaskCloseInfo.templateId)) {
                rewardWebTaskCloseInfo.templateId = "";
            }
            // optInt gives 0 when the key is absent, null or not numeric.
            rewardWebTaskCloseInfo.webConfirmCardType = jsonObject.optInt(StringDecoder.decode(""));
        }
    }

    /**
     * Writes into the passed object, creating one only when it is null. An empty or null
     * templateId and a zero card type are left out, e.g. templateId "" with type 0 adds no keys at
     * all.
     */
    public static JSONObject toJson(AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String templateId = rewardWebTaskCloseInfo.templateId;
        if (templateId != null && !templateId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rewardWebTaskCloseInfo.templateId);
        }
        int webConfirmCardType = rewardWebTaskCloseInfo.webConfirmCardType;
        if (webConfirmCardType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), webConfirmCardType);
        }
        return jsonObject;
    }
}
