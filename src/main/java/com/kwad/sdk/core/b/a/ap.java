package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;

import org.json.JSONObject;

public final class ap implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((AdInfo.AdStyleConfInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((AdInfo.AdStyleConfInfo) jsonModel, jSONObject);
    }

    public static void a(AdInfo.AdStyleConfInfo adStyleConfInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adStyleConfInfo.fullScreenSkipShowTime = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        adStyleConfInfo.rewardSkipConfirmSwitch = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
        adStyleConfInfo.closeDelaySeconds = jSONObject.optLong(StringDecoder.decode(""));
        adStyleConfInfo.playableCloseSeconds = jSONObject.optLong(StringDecoder.decode(""));
        adStyleConfInfo.rewardVideoInteractSwitch = jSONObject.optBoolean(StringDecoder.decode(""));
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

    public static JSONObject b(AdInfo.AdStyleConfInfo adStyleConfInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        com.kwad.sdk.utils.v.putValue(jSONObject, StringDecoder.decode(""), adStyleConfInfo.fullScreenSkipShowTime);
        com.kwad.sdk.utils.v.putValue(jSONObject, StringDecoder.decode(""), adStyleConfInfo.rewardSkipConfirmSwitch);
        if (adStyleConfInfo.closeDelaySeconds != 0) {
            com.kwad.sdk.utils.v.putValue(jSONObject, StringDecoder.decode(""), adStyleConfInfo.closeDelaySeconds);
        }
        if (adStyleConfInfo.playableCloseSeconds != 0) {
            com.kwad.sdk.utils.v.putValue(jSONObject, StringDecoder.decode(""), adStyleConfInfo.playableCloseSeconds);
        }
        if (adStyleConfInfo.rewardVideoInteractSwitch) {
            com.kwad.sdk.utils.v.putValue(jSONObject, StringDecoder.decode(""), adStyleConfInfo.rewardVideoInteractSwitch);
        }
        com.kwad.sdk.utils.v.a(jSONObject, StringDecoder.decode(""), adStyleConfInfo.adShowVideoH5Info);
        if (adStyleConfInfo.adPushSwitch) {
            com.kwad.sdk.utils.v.putValue(jSONObject, StringDecoder.decode(""), adStyleConfInfo.adPushSwitch);
        }
        if (adStyleConfInfo.adPushShowAfterTime != 0) {
            com.kwad.sdk.utils.v.putValue(jSONObject, StringDecoder.decode(""), adStyleConfInfo.adPushShowAfterTime);
        }
        com.kwad.sdk.utils.v.putValue(jSONObject, StringDecoder.decode(""), adStyleConfInfo.adPushIntervalTime);
        com.kwad.sdk.utils.v.a(jSONObject, StringDecoder.decode(""), adStyleConfInfo.nativeAdInfo);
        if (adStyleConfInfo.useNativeForOuterLiveAd) {
            com.kwad.sdk.utils.v.putValue(jSONObject, StringDecoder.decode(""), adStyleConfInfo.useNativeForOuterLiveAd);
        }
        if (adStyleConfInfo.adPushDownloadJumpType != 0) {
            com.kwad.sdk.utils.v.putValue(jSONObject, StringDecoder.decode(""), adStyleConfInfo.adPushDownloadJumpType);
        }
        if (adStyleConfInfo.actionBarType != 0) {
            com.kwad.sdk.utils.v.putValue(jSONObject, StringDecoder.decode(""), adStyleConfInfo.actionBarType);
        }
        if (adStyleConfInfo.endCardType != 0) {
            com.kwad.sdk.utils.v.putValue(jSONObject, StringDecoder.decode(""), adStyleConfInfo.endCardType);
        }
        if (adStyleConfInfo.confirmCardType != 0) {
            com.kwad.sdk.utils.v.putValue(jSONObject, StringDecoder.decode(""), adStyleConfInfo.confirmCardType);
        }
        if (adStyleConfInfo.innerAdType != 0) {
            com.kwad.sdk.utils.v.putValue(jSONObject, StringDecoder.decode(""), adStyleConfInfo.innerAdType);
        }
        return jSONObject;
    }
}
