/*
 * Converts a StatusInfo.NativeAdStyleControl, which carries one enable flag, to and from JSON. The
 * flag is written only when true and reads as false when missing.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeAdStyleControlParser implements JsonParser2 {
    public static void fillFromJson(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject json) {
        if (json == null) {
            return;
        }
        nativeAdStyleControl.enableShake = json.optBoolean(StringDecoder.decode(""));
    }

    public static JSONObject toJson(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        // Because false is skipped, a control with the flag off adds no keys, and the JSON object
        // passed in, if any, comes back unchanged.
        if (nativeAdStyleControl.enableShake) {
            JsonUtils.putValue(result, StringDecoder.decode(""), nativeAdStyleControl.enableShake);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fillFromJson((StatusInfo.NativeAdStyleControl) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((StatusInfo.NativeAdStyleControl) model, json);
    }
}
