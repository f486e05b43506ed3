/*
 * Converts a StatusInfo.NativeAdRequestInfo, whose only mapped field is a nested style-control
 * object, to and from JSON. Reading creates that object and lets it parse its own sub-object.
 * Writing places it under one key through JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeAdRequestInfoParser implements JsonParser2 {
    public static void fillFromJson(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // This object is recreated on each parse. Even when the sub-object is missing, a new style
        // control is set, parsed from the null that optJSONObject returns.
        nativeAdRequestInfo.nativeAdStyleControl = new StatusInfo.NativeAdStyleControl();
        nativeAdRequestInfo.nativeAdStyleControl.parseJson(json.optJSONObject(StringDecoder.decode("")));
    }

    public static JSONObject toJson(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        JsonUtils.putModel(result, StringDecoder.decode(""), nativeAdRequestInfo.nativeAdStyleControl);
        return result;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fillFromJson((StatusInfo.NativeAdRequestInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((StatusInfo.NativeAdRequestInfo) model, json);
    }
}
