/*
 * Converts AdStyleInfo to and from JSON, with each field under its own decoded key. readFromJson
 * gives each of five nested info models a fresh instance that parses its own sub-object, then
 * reads the playableExtraData string and the slideClick flag. writeToJson always writes the five
 * sub-models and adds the string and flag only when they are non-empty or true, which matches the
 * defaults the reader gives to absent keys.
 */
package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.core.response.model.AdStyleInfo;

import org.json.JSONObject;

public final class AdStyleInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((AdStyleInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AdStyleInfo) jsonModel, jSONObject);
    }

    public static void readFromJson(AdStyleInfo adStyleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each sub-model is replaced before parsing, so a missing sub-object still leaves a
        // non-null instance, not the previous one.
        adStyleInfo.playDetailInfo = new AdStyleInfo.PlayDetailInfo();
        adStyleInfo.playDetailInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
        adStyleInfo.playEndInfo = new AdStyleInfo.PlayEndInfo();
        adStyleInfo.playEndInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
        adStyleInfo.feedAdInfo = new AdStyleInfo.FeedAdInfo();
        adStyleInfo.feedAdInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
        adStyleInfo.adBrowseInfo = new AdStyleInfo.AdBrowseInfo();
        adStyleInfo.adBrowseInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
        adStyleInfo.extraDisplayInfo = new AdStyleInfo.ExtraDisplayInfo();
        adStyleInfo.extraDisplayInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
        adStyleInfo.playableExtraData = jSONObject.optString(StringDecoder.decode(""));
        // optString renders a JSON null as the text null, so that text is turned into an empty
        // string. A JSON null and the literal string null both end up empty, and writeToJson then
        // leaves the key out.
        if (JSONObject.NULL.toString().equals(adStyleInfo.playableExtraData)) {
            adStyleInfo.playableExtraData = "";
        }
        adStyleInfo.slideClick = jSONObject.optBoolean(StringDecoder.decode(""));
    }

    public static JSONObject writeToJson(AdStyleInfo adStyleInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(""), adStyleInfo.playDetailInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(""), adStyleInfo.playEndInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(""), adStyleInfo.feedAdInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(""), adStyleInfo.adBrowseInfo);
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(""), adStyleInfo.extraDisplayInfo);
        // Null and empty strings are both skipped, so either one round-trips to the empty string
        // the reader uses for an absent key.
        if (adStyleInfo.playableExtraData != null && !adStyleInfo.playableExtraData.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adStyleInfo.playableExtraData);
        }
        if (adStyleInfo.slideClick) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adStyleInfo.slideClick);
        }
        return jSONObject;
    }
}
