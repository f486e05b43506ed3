/*
 * Maps SdkConfigData.CouponActiveConfig to and from JSON: three integers, three strings and three
 * nested models. On read the scalars go through optInt or optString. On write a scalar is skipped
 * when it is 0, null or empty. The nested TemplateConfig and ActivityInfo values are handled by
 * their own parseJson and by JsonUtils.putJsonModel, so those types define their layout. The
 * JsonModel overrides cast to CouponActiveConfig and delegate to the static methods.
 */
package com.kwad.sdk.core.json.converter;

import obfuscated.strings.codec.StringDecoder;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CouponConfigJsonHelper implements JsonParser2 {
    public static void fromJson(SdkConfigData.CouponActiveConfig couponActiveConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        couponActiveConfig.popUpShowTimeSeconds = json.optInt(StringDecoder.decode(""));
        couponActiveConfig.title = json.optString(StringDecoder.decode(""));
        // optString returns "" for a missing key, and this check also turns a stored JSON null or
        // the literal text "null" into "", so after a parse the title is never the word null.
        if (JSONObject.NULL.toString().equals(couponActiveConfig.title)) {
            couponActiveConfig.title = "";
        }
        couponActiveConfig.secondTitle = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(couponActiveConfig.secondTitle)) {
            couponActiveConfig.secondTitle = "";
        }
        couponActiveConfig.bottomTitle = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(couponActiveConfig.bottomTitle)) {
            couponActiveConfig.bottomTitle = "";
        }
        couponActiveConfig.videoThreshold = json.optInt(StringDecoder.decode(""));
        couponActiveConfig.videoSeconds = json.optInt(StringDecoder.decode(""));
        // Each nested model is replaced by a new instance on every call, even when its key is
        // absent and optJSONObject returns null, so any earlier nested state is dropped; what
        // parseJson does with that null is decided by the nested type.
        couponActiveConfig.couponOpenConfig = new TemplateConfig();
        couponActiveConfig.couponOpenConfig.parseJson(json.optJSONObject(StringDecoder.decode("")));
        couponActiveConfig.couponInfoConfig = new TemplateConfig();
        couponActiveConfig.couponInfoConfig.parseJson(json.optJSONObject(StringDecoder.decode("")));
        couponActiveConfig.activityInfo = new ActivityInfo();
        couponActiveConfig.activityInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    }

    public static JSONObject toJson(SdkConfigData.CouponActiveConfig couponActiveConfig, JSONObject json) {
        // result aliases the caller's object when one is given, so entries are added to it and it
        // is returned; a key already in it that is not written here keeps its old value.
        JSONObject result = json;
        if (result == null) {
            result = new JSONObject();
        }
        if (couponActiveConfig.popUpShowTimeSeconds != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), couponActiveConfig.popUpShowTimeSeconds);
        }
        String title = couponActiveConfig.title;
        if (!(title == null || title.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(""), couponActiveConfig.title);
        }
        String secondTitle = couponActiveConfig.secondTitle;
        if (!(secondTitle == null || secondTitle.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(""), couponActiveConfig.secondTitle);
        }
        String bottomTitle = couponActiveConfig.bottomTitle;
        if (!(bottomTitle == null || bottomTitle.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(""), couponActiveConfig.bottomTitle);
        }
        if (couponActiveConfig.videoThreshold != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), couponActiveConfig.videoThreshold);
        }
        if (couponActiveConfig.videoSeconds != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), couponActiveConfig.videoSeconds);
        }
        // Unlike the scalars above, the three nested models are passed to putJsonModel without any
        // null or empty check in this method.
        JsonUtils.putJsonModel(result, StringDecoder.decode(""), couponActiveConfig.couponOpenConfig);
        JsonUtils.putJsonModel(result, StringDecoder.decode(""), couponActiveConfig.couponInfoConfig);
        JsonUtils.putJsonModel(result, StringDecoder.decode(""), couponActiveConfig.activityInfo);
        return result;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((SdkConfigData.CouponActiveConfig) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((SdkConfigData.CouponActiveConfig) jsonModel, json);
    }
}
