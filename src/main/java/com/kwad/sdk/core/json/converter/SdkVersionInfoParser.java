/*
 * Converts SdkVersionReporter.SdkVersionResult, an int classPresent and two strings sdkVersion and
 * sdkChannel, to and from JSON. The JsonParser2 overrides cast and delegate to the static methods.
 * These pass each field's encoded key literal through StringDecoder.decode, using the same literal
 * in both directions.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.appversion.SdkVersionReporter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SdkVersionInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((SdkVersionReporter.SdkVersionResult) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((SdkVersionReporter.SdkVersionResult) jsonModel, jsonObject);
    }

    public static void fromJson(SdkVersionReporter.SdkVersionResult sdkVersionResult, JSONObject jsonObject) {
        if (jsonObject != null) {
            // classPresent reads as 0 when missing or non-numeric. Each string reads as "" when
            // missing, and the "null" text that optString returns for a JSON null is reset to ""
            // as well.
            sdkVersionResult.classPresent = jsonObject.optInt(StringDecoder.decode("Y0s="));
            sdkVersionResult.sdkVersion = jsonObject.optString(StringDecoder.decode("dE4="));
            if (JSONObject.NULL.toString().equals(sdkVersionResult.sdkVersion)) {
                sdkVersionResult.sdkVersion = "";
            }
            sdkVersionResult.sdkChannel = jsonObject.optString(StringDecoder.decode("dEhO"));
            if (JSONObject.NULL.toString().equals(sdkVersionResult.sdkChannel)) {
                sdkVersionResult.sdkChannel = "";
            }
        }
    }

    public static JSONObject toJson(SdkVersionReporter.SdkVersionResult sdkVersionResult, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only a nonzero classPresent and non-empty strings are written, e.g. classPresent 0 with
        // sdkVersion set yields one key. This mirrors the read defaults, so a round trip keeps the
        // values.
        int classPresent = sdkVersionResult.classPresent;
        if (classPresent != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("Y0s="), classPresent);
        }
        String sdkVersion = sdkVersionResult.sdkVersion;
        if (sdkVersion != null && !sdkVersion.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("dE4="), sdkVersionResult.sdkVersion);
        }
        String sdkChannel = sdkVersionResult.sdkChannel;
        if (sdkChannel != null && !sdkChannel.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode("dEhO"), sdkVersionResult.sdkChannel);
        }
        return jsonObject;
    }
}
