/*
 * Converts an AdInfo.NativeAdShakeInfo, an int acceleration and an enable flag, to and from a flat
 * JSON object. Missing keys read as 0 and false, and the writer leaves out exactly those default
 * values.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeAdShakeInfoParser implements JsonParser2 {
    public static void fillFromJson(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        nativeAdShakeInfo.acceleration = json.optInt(StringDecoder.decode(""));
        nativeAdShakeInfo.enableShake = json.optBoolean(StringDecoder.decode(""));
    }

    public static JSONObject toJson(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        // Example: acceleration 0 with shaking enabled writes only the flag. Reading it back sets
        // acceleration to 0 again, so leaving it out loses nothing.
        if (nativeAdShakeInfo.acceleration != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), nativeAdShakeInfo.acceleration);
        }
        if (nativeAdShakeInfo.enableShake) {
            JsonUtils.putValue(result, StringDecoder.decode(""), nativeAdShakeInfo.enableShake);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fillFromJson((AdInfo.NativeAdShakeInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo.NativeAdShakeInfo) model, json);
    }
}
