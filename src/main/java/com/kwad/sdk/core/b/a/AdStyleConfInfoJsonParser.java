/*
 * Converts AdInfo.AdStyleConfInfo to and from JSON, with each field under its own decoded key.
 * readFromJson uses optInt, optLong and optBoolean, so an absent key gives 0 or false unless a
 * fallback is passed. It also rebuilds the adShowVideoH5Info and nativeAdInfo sub-models from
 * nested objects. writeToJson mirrors it but leaves out most fields at 0 or false, so reading the
 * result back restores the same state. parseJson and toJson only cast and delegate, so passing any
 * other model type throws ClassCastException.
 */
package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.core.response.model.AdInfo;

import org.json.JSONObject;

public final class AdStyleConfInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((AdInfo.AdStyleConfInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AdInfo.AdStyleConfInfo) jsonModel, jSONObject);
    }

    /**
     * Does nothing on a null object, so earlier values and sub-models stay in place.
     */
    public static void readFromJson(AdInfo.AdStyleConfInfo adStyleConfInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // This optInt call and the ones for rewardSkipConfirmSwitch and adPushIntervalTime take a
        // decoded fallback, so a missing key gives that value rather than 0. For that reason
        // writeToJson always writes these three: if a 0 were left out, it would read back as the
        // fallback.
        adStyleConfInfo.fullScreenSkipShowTime = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        adStyleConfInfo.rewardSkipConfirmSwitch = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        adStyleConfInfo.closeDelaySeconds = jSONObject.optLong(StringDecoder.decode(""));
        adStyleConfInfo.playableCloseSeconds = jSONObject.optLong(StringDecoder.decode(""));
        adStyleConfInfo.rewardVideoInteractSwitch = jSONObject.optBoolean(StringDecoder.decode(""));
        // A new sub-model is assigned before parsing even when the nested object is absent, so
        // after a non-null read this field is never null.
        adStyleConfInfo.adShowVideoH5Info = new AdInfo.AdShowVideoH5Info();
        adStyleConfInfo.adShowVideoH5Info.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
        adStyleConfInfo.adPushSwitch = jSONObject.optBoolean(StringDecoder.decode(""));
        adStyleConfInfo.adPushShowAfterTime = jSONObject.optInt(StringDecoder.decode(""));
        adStyleConfInfo.adPushIntervalTime = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        adStyleConfInfo.nativeAdInfo = new AdInfo.NativeAdInfo();
        adStyleConfInfo.nativeAdInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
        adStyleConfInfo.useNativeForOuterLiveAd = jSONObject.optBoolean(StringDecoder.decode(""));
        adStyleConfInfo.adPushDownloadJumpType = jSONObject.optInt(StringDecoder.decode(""));
        adStyleConfInfo.actionBarType = jSONObject.optInt(StringDecoder.decode(""));
        adStyleConfInfo.endCardType = jSONObject.optInt(StringDecoder.decode(""));
        adStyleConfInfo.confirmCardType = jSONObject.optInt(StringDecoder.decode(""));
        adStyleConfInfo.innerAdType = jSONObject.optInt(StringDecoder.decode(""));
    }

    /**
     * Fills the given object, or a new one when null, and returns it. When a caller passes its own
     * object, keys it already holds are kept unless overwritten here.
     */
    public static JSONObject writeToJson(AdInfo.AdStyleConfInfo adStyleConfInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adStyleConfInfo.fullScreenSkipShowTime);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adStyleConfInfo.rewardSkipConfirmSwitch);
        // Zero is skipped because optLong reads a missing key back as 0. For example,
        // closeDelaySeconds 0 writes no key and reads back as 0, while 5 is written and reads back
        // as 5.
        if (adStyleConfInfo.closeDelaySeconds != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adStyleConfInfo.closeDelaySeconds);
        }
        if (adStyleConfInfo.playableCloseSeconds != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adStyleConfInfo.playableCloseSeconds);
        }
        // Booleans are written only when true, because optBoolean turns an absent key into false.
        if (adStyleConfInfo.rewardVideoInteractSwitch) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adStyleConfInfo.rewardVideoInteractSwitch);
        }
        // Sub-models always go through JsonUtils.putJsonModel, matching the reader, which always
        // rebuilds them.
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(""), adStyleConfInfo.adShowVideoH5Info);
        if (adStyleConfInfo.adPushSwitch) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adStyleConfInfo.adPushSwitch);
        }
        if (adStyleConfInfo.adPushShowAfterTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adStyleConfInfo.adPushShowAfterTime);
        }
        // Always written, unlike the neighbouring ints, because its reader falls back to a decoded
        // default instead of 0.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adStyleConfInfo.adPushIntervalTime);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(""), adStyleConfInfo.nativeAdInfo);
        if (adStyleConfInfo.useNativeForOuterLiveAd) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adStyleConfInfo.useNativeForOuterLiveAd);
        }
        if (adStyleConfInfo.adPushDownloadJumpType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adStyleConfInfo.adPushDownloadJumpType);
        }
        if (adStyleConfInfo.actionBarType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adStyleConfInfo.actionBarType);
        }
        if (adStyleConfInfo.endCardType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adStyleConfInfo.endCardType);
        }
        if (adStyleConfInfo.confirmCardType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adStyleConfInfo.confirmCardType);
        }
        if (adStyleConfInfo.innerAdType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adStyleConfInfo.innerAdType);
        }
        return jSONObject;
    }
}
