/*
 * Converts an ad callback strategy, made of two int millisecond settings and two booleans, to and
 * from a JSONObject. parseJson and toJson cast the generic model and delegate to the static
 * methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CallBackStrategyInfoJsonParser implements JsonParser2 {
    public static void parseCallBackStrategy(AdInfo.CallBackStrategyInfo callBackStrategyInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            // The fallback is built on every call by parsing a decoded string with the Integer
            // constructor, even when the key is present. That constructor throws
            // NumberFormatException if the text is not a valid int. The fallback value applies
            // only when the key is missing or not numeric.
            callBackStrategyInfo.impressionCheckMs =
                    jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
            callBackStrategyInfo.callBackAdvanceMs =
                    jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
            callBackStrategyInfo.serverCheckSwitch = jsonObject.optBoolean(StringDecoder.decode(""));
            callBackStrategyInfo.rewardAdvanceSwitch = jsonObject.optBoolean(StringDecoder.decode(""));
        }
    }

    public static JSONObject toCallBackStrategyJson(AdInfo.CallBackStrategyInfo callBackStrategyInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The two int settings are written even when they are 0. Omitting them would make the
        // parse side substitute its fallback, so a stored 0 would not read back as 0.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), callBackStrategyInfo.impressionCheckMs);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), callBackStrategyInfo.callBackAdvanceMs);
        // Booleans are written only when true, and an absent key reads back as false.
        if (callBackStrategyInfo.serverCheckSwitch) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), callBackStrategyInfo.serverCheckSwitch);
        }
        if (callBackStrategyInfo.rewardAdvanceSwitch) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), callBackStrategyInfo.rewardAdvanceSwitch);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseCallBackStrategy((AdInfo.CallBackStrategyInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toCallBackStrategyJson((AdInfo.CallBackStrategyInfo) model, jsonObject);
    }
}
