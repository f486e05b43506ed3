/*
 * Serializes an InterstitialReportInfo, a flat record of eighteen numeric and two string fields,
 * to and from a JSONObject. parseFromJson assigns every field from its key with optInt, optLong,
 * optDouble or optString. toJson writes back only the fields that differ from 0, 0.0 or the empty
 * string, in the same order as they are read. The JsonParser2 overrides let generic code reach
 * both methods through a JsonModel reference by casting it. Reading back the output of toJson
 * restores each field read with optInt or optLong, because an omitted key parses as 0.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.ad.interstitial.report.InterstitialReportInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class InterstitialReportInfoJsonParser implements JsonParser2 {
    public static void parseFromJson(InterstitialReportInfo interstitialReportInfo, JSONObject jsonObject) {
        // With a null object nothing is assigned, so a reused instance keeps its previous values.
        if (jsonObject == null) return;
        // optInt and optLong yield 0 for an absent key, which matches the zero test that toJson
        // uses to skip a field.
        interstitialReportInfo.status = jsonObject.optInt(StringDecoder.decode(""));
        interstitialReportInfo.type = jsonObject.optInt(StringDecoder.decode(""));
        // loadDataTime and the duration fields are taken as raw long values, with no unit
        // conversion.
        interstitialReportInfo.loadDataTime = jsonObject.optLong(StringDecoder.decode(""));
        interstitialReportInfo.renderDuration = jsonObject.optLong(StringDecoder.decode(""));
        interstitialReportInfo.renderType = jsonObject.optInt(StringDecoder.decode(""));
        interstitialReportInfo.expectedRenderType = jsonObject.optInt(StringDecoder.decode(""));
        interstitialReportInfo.materialType = jsonObject.optInt(StringDecoder.decode(""));
        interstitialReportInfo.downloadDuration = jsonObject.optLong(StringDecoder.decode(""));
        interstitialReportInfo.downloadType = jsonObject.optInt(StringDecoder.decode(""));
        interstitialReportInfo.downloadSize = jsonObject.optLong(StringDecoder.decode(""));
        interstitialReportInfo.creativeId = jsonObject.optLong(StringDecoder.decode(""));
        // A missing key gives "", which toJson would omit again.
        interstitialReportInfo.videoUrl = jsonObject.optString(StringDecoder.decode(""));
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(interstitialReportInfo.videoUrl)) {
            interstitialReportInfo.videoUrl = "";
        }
        interstitialReportInfo.videoDuration = jsonObject.optLong(StringDecoder.decode(""));
        interstitialReportInfo.playStartedDuration = jsonObject.optLong(StringDecoder.decode(""));
        interstitialReportInfo.abParams = jsonObject.optString(StringDecoder.decode(""));
        // The same "null"-text normalization as for videoUrl, here applied to abParams.
        if (JSONObject.NULL.toString().equals(interstitialReportInfo.abParams)) {
            interstitialReportInfo.abParams = "";
        }
        interstitialReportInfo.actionType = jsonObject.optLong(StringDecoder.decode(""));
        interstitialReportInfo.callbackType = jsonObject.optLong(StringDecoder.decode(""));
        interstitialReportInfo.clickSceneType = jsonObject.optLong(StringDecoder.decode(""));
        interstitialReportInfo.itemClickType = jsonObject.optLong(StringDecoder.decode(""));
        // Unlike the integer reads, optDouble falls back to NaN, not 0, when the key is absent.
        interstitialReportInfo.visiblePercent = jsonObject.optDouble(StringDecoder.decode(""));
    }

    public static JSONObject toJson(InterstitialReportInfo interstitialReportInfo, JSONObject jSONObject) {
        // The given object is filled in place and returned; a null argument gets a fresh one.
        if (jSONObject == null) jSONObject = new JSONObject();

        // default values are left out of the output
        if (interstitialReportInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), interstitialReportInfo.status);
        }
        if (interstitialReportInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), interstitialReportInfo.type);
        }
        if (interstitialReportInfo.loadDataTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), interstitialReportInfo.loadDataTime);
        }
        if (interstitialReportInfo.renderDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), interstitialReportInfo.renderDuration);
        }
        if (interstitialReportInfo.renderType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), interstitialReportInfo.renderType);
        }
        if (interstitialReportInfo.expectedRenderType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), interstitialReportInfo.expectedRenderType);
        }
        if (interstitialReportInfo.materialType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), interstitialReportInfo.materialType);
        }
        if (interstitialReportInfo.downloadDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), interstitialReportInfo.downloadDuration);
        }
        if (interstitialReportInfo.downloadType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), interstitialReportInfo.downloadType);
        }
        if (interstitialReportInfo.downloadSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), interstitialReportInfo.downloadSize);
        }
        if (interstitialReportInfo.creativeId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), interstitialReportInfo.creativeId);
        }
        // Both null and "" count as unset here, so a null videoUrl produces no key.
        if (interstitialReportInfo.videoUrl != null && !interstitialReportInfo.videoUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), interstitialReportInfo.videoUrl);
        }
        if (interstitialReportInfo.videoDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), interstitialReportInfo.videoDuration);
        }
        if (interstitialReportInfo.playStartedDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), interstitialReportInfo.playStartedDuration);
        }
        // abParams follows the same null-or-empty rule as videoUrl.
        if (interstitialReportInfo.abParams != null && !interstitialReportInfo.abParams.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), interstitialReportInfo.abParams);
        }
        if (interstitialReportInfo.actionType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), interstitialReportInfo.actionType);
        }
        if (interstitialReportInfo.callbackType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), interstitialReportInfo.callbackType);
        }
        if (interstitialReportInfo.clickSceneType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), interstitialReportInfo.clickSceneType);
        }
        if (interstitialReportInfo.itemClickType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), interstitialReportInfo.itemClickType);
        }
        // The check is an exact comparison, so a tiny nonzero percent such as 0.001 is still
        // written.
        if (interstitialReportInfo.visiblePercent != 0.0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), interstitialReportInfo.visiblePercent);
        }

        // When a non-null object was passed in, this is that same instance, so callers may ignore
        // the return value.
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // ClassCastException results if the model is not an InterstitialReportInfo.
        parseFromJson((InterstitialReportInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        // Delegates to the static toJson, so both entry points produce identical output.
        return toJson((InterstitialReportInfo) model, jsonObject);
    }
}
