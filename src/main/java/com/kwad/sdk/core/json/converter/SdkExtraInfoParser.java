/*
 * Converts SdkVersionReporter.SdkVersionConfig to and from JSON: an int switchOn plus five strings
 * holding class and method names. The JsonParser2 overrides cast and delegate to the static
 * fromJson and toJson, which use the same decoded key for each field. Absent keys parse to 0 or
 * "", and toJson leaves out exactly those values, so writing and then re-reading gives back the
 * same config.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.appversion.SdkVersionReporter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SdkExtraInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((SdkVersionReporter.SdkVersionConfig) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((SdkVersionReporter.SdkVersionConfig) jsonModel, jsonObject);
    }

    /**
     * A null jsonObject is ignored, and the config keeps its current values.
     */
    public static void fromJson(SdkVersionReporter.SdkVersionConfig sdkVersionConfig, JSONObject jsonObject) {
        if (jsonObject != null) {
            // switchOn comes from optInt, so a missing key, a JSON null or a non-numeric string
            // all read as 0.
            sdkVersionConfig.switchOn = jsonObject.optInt(StringDecoder.decode(""));
            // Each name string goes through the same two steps. First optString reads it, then it
            // is reset to "" when the result equals "null", the text optString gives for a JSON
            // null value. A stored name that is literally "null" is cleared the same way.
            sdkVersionConfig.sdkClassName = jsonObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(sdkVersionConfig.sdkClassName)) {
                sdkVersionConfig.sdkClassName = "";
            }
            sdkVersionConfig.probeClassName = jsonObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(sdkVersionConfig.probeClassName)) {
                sdkVersionConfig.probeClassName = "";
            }
            sdkVersionConfig.factoryMethodName = jsonObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(sdkVersionConfig.factoryMethodName)) {
                sdkVersionConfig.factoryMethodName = "";
            }
            sdkVersionConfig.versionMethodName = jsonObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(sdkVersionConfig.versionMethodName)) {
                sdkVersionConfig.versionMethodName = "";
            }
            sdkVersionConfig.channelMethodName = jsonObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(sdkVersionConfig.channelMethodName)) {
                sdkVersionConfig.channelMethodName = "";
            }
        }
    }

    public static JSONObject toJson(SdkVersionReporter.SdkVersionConfig sdkVersionConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // switchOn is written only when nonzero, e.g. 1 is written and 0 is left out, matching
        // optInt's 0 default on the read side.
        int switchOn = sdkVersionConfig.switchOn;
        if (switchOn != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), switchOn);
        }
        // A null or empty name is skipped, so the output holds only the names that were actually
        // set.
        String sdkClassName = sdkVersionConfig.sdkClassName;
        if (sdkClassName != null && !sdkClassName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), sdkVersionConfig.sdkClassName);
        }
        String probeClassName = sdkVersionConfig.probeClassName;
        if (probeClassName != null && !probeClassName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), sdkVersionConfig.probeClassName);
        }
        String factoryMethodName = sdkVersionConfig.factoryMethodName;
        if (factoryMethodName != null && !factoryMethodName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), sdkVersionConfig.factoryMethodName);
        }
        String versionMethodName = sdkVersionConfig.versionMethodName;
        if (versionMethodName != null && !versionMethodName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), sdkVersionConfig.versionMethodName);
        }
        String channelMethodName = sdkVersionConfig.channelMethodName;
        if (channelMethodName != null && !channelMethodName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), sdkVersionConfig.channelMethodName);
        }
        return jsonObject;
    }
}
