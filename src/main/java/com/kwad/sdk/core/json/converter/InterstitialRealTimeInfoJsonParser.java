/*
 * Maps an InterstitialRealTimeInfo's render type, monitor index and material URL to and from a
 * JSONObject. parseFromJson overwrites all three fields from the object, and toJson adds only
 * those holding a non-default value. The two JsonParser2 overrides cast the JsonModel and call
 * these methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class InterstitialRealTimeInfoJsonParser implements JsonParser2 {
    public static void parseFromJson(InterstitialRealTimeInfo interstitialRealTimeInfo, JSONObject jsonObject) {
        if (jsonObject == null) return;
        // Both numbers are read with optLong, so a missing key yields 0, which toJson would leave
        // out again; a round trip keeps absent values absent.
        interstitialRealTimeInfo.renderType = jsonObject.optLong(StringDecoder.decode(""));
        interstitialRealTimeInfo.monitorIndex = jsonObject.optLong(StringDecoder.decode(""));
        interstitialRealTimeInfo.materialUrl = jsonObject.optString(StringDecoder.decode(""));
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(interstitialRealTimeInfo.materialUrl)) {
            interstitialRealTimeInfo.materialUrl = "";
        }
    }

    public static JSONObject toJson(InterstitialRealTimeInfo interstitialRealTimeInfo, JSONObject jSONObject) {
        // The caller's object is filled in place and returned, and any keys it already holds under
        // other names are kept.
        if (jSONObject == null) jSONObject = new JSONObject();

        // default values are left out of the output
        if (interstitialRealTimeInfo.renderType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), interstitialRealTimeInfo.renderType);
        }
        if (interstitialRealTimeInfo.monitorIndex != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), interstitialRealTimeInfo.monitorIndex);
        }
        if (interstitialRealTimeInfo.materialUrl != null && !interstitialRealTimeInfo.materialUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), interstitialRealTimeInfo.materialUrl);
        }

        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // Passing any other JsonModel subtype fails here with ClassCastException.
        parseFromJson((InterstitialRealTimeInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((InterstitialRealTimeInfo) model, jsonObject);
    }
}
