/*
 * Converts SDKInitMsg, two long timings, six ints and an error string, to and from JSON, with the
 * JsonParser2 overrides casting and forwarding to the static methods. Every field but initStatus
 * uses the zero-or-empty default scheme: an absent key reads as 0 or "", and those values are
 * omitted on write. initStatus is the exception on both sides.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.commercial.model.SDKInitMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SdkInitMsgParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((SDKInitMsg) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((SDKInitMsg) jsonModel, jsonObject);
    }

    public static void fromJson(SDKInitMsg sdkInitMsg, JSONObject jsonObject) {
        if (jsonObject != null) {
            sdkInitMsg.launchIntervalTime = jsonObject.optLong(StringDecoder.decode(""));
            sdkInitMsg.totalDurationTime = jsonObject.optLong(StringDecoder.decode(""));
            // When the key is missing or not numeric, initStatus falls back to the decoded string
            // parsed as a decimal int. That string is decoded and parsed on every call, and a
            // value that Integer cannot parse would throw NumberFormatException here.
            sdkInitMsg.initStatus = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
            // A JSON null error reason comes back from optString as "null" and is cleared to "".
            sdkInitMsg.errorReason = jsonObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(sdkInitMsg.errorReason)) {
                sdkInitMsg.errorReason = "";
            }
            sdkInitMsg.initCount = jsonObject.optInt(StringDecoder.decode(""));
            sdkInitMsg.initProcess = jsonObject.optInt(StringDecoder.decode(""));
            sdkInitMsg.initThread = jsonObject.optInt(StringDecoder.decode(""));
            sdkInitMsg.intDynamicSDK = jsonObject.optInt(StringDecoder.decode(""));
            sdkInitMsg.intBuildNumber = jsonObject.optInt(StringDecoder.decode(""));
        }
    }

    /**
     * Writes into the given object, or into a new one when it is null, and returns it.
     */
    public static JSONObject toJson(SDKInitMsg sdkInitMsg, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        long launchIntervalTime = sdkInitMsg.launchIntervalTime;
        if (launchIntervalTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), launchIntervalTime);
        }
        long totalDurationTime = sdkInitMsg.totalDurationTime;
        if (totalDurationTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), totalDurationTime);
        }
        // initStatus is always written, even when it is 0. Reading falls back to the decoded
        // default rather than to 0, so writing it unconditionally makes a 0 read back as 0 instead
        // of as that default.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), sdkInitMsg.initStatus);
        String errorReason = sdkInitMsg.errorReason;
        if (errorReason != null && !errorReason.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), sdkInitMsg.errorReason);
        }
        int initCount = sdkInitMsg.initCount;
        if (initCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), initCount);
        }
        int initProcess = sdkInitMsg.initProcess;
        if (initProcess != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), initProcess);
        }
        int initThread = sdkInitMsg.initThread;
        if (initThread != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), initThread);
        }
        int intDynamicSDK = sdkInitMsg.intDynamicSDK;
        if (intDynamicSDK != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), intDynamicSDK);
        }
        int intBuildNumber = sdkInitMsg.intBuildNumber;
        if (intBuildNumber != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), intBuildNumber);
        }
        return jsonObject;
    }
}
