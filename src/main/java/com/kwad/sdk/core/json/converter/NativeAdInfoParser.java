/*
 * Converts an AdInfo.NativeAdInfo by passing its single nested shake-info object to that object's
 * own parseJson and to JsonUtils.putModel; no scalar fields are handled here.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeAdInfoParser implements JsonParser2 {
    public static void fillFromJson(AdInfo.NativeAdInfo nativeAdInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A fresh NativeAdShakeInfo is created on each parse, so any earlier one is dropped. When
        // the sub-object is missing, its parseJson gets null from optJSONObject.
        nativeAdInfo.shakeInfo = new AdInfo.NativeAdShakeInfo();
        nativeAdInfo.shakeInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    }

    public static JSONObject toJson(AdInfo.NativeAdInfo nativeAdInfo, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        JsonUtils.putModel(result, StringDecoder.decode(""), nativeAdInfo.shakeInfo);
        return result;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fillFromJson((AdInfo.NativeAdInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo.NativeAdInfo) model, json);
    }
}
