/*
 * Converts an ad-browse settings model to and from a JSONObject. readFields copies two integers
 * and one string out of the object, and writeFields puts them back, leaving out any field that is
 * still zero or empty. parseJson and toJson are the JsonParser2 entry points: they cast the
 * generic model and delegate, so a model of another type throws ClassCastException. Every key is
 * produced by StringDecoder at the moment of the call.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdBrowseInfoParser implements JsonParser2 {
    public static void readFields(AdStyleInfo.AdBrowseInfo adBrowseInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt returns 0 when the key is missing or not numeric, so an absent key resets the
        // field instead of keeping its earlier value.
        adBrowseInfo.enableAdBrowse = jSONObject.optInt(StringDecoder.decode(""));
        adBrowseInfo.adBrowseDuration = jSONObject.optInt(StringDecoder.decode(""));
        adBrowseInfo.rewardDescription = jSONObject.optString(StringDecoder.decode(""));
        // optString turns a JSON null into the text "null". This maps it back to empty so
        // writeFields skips it.
        if (JSONObject.NULL.toString().equals(adBrowseInfo.rewardDescription)) {
            adBrowseInfo.rewardDescription = "";
        }
    }

    public static JSONObject writeFields(AdStyleInfo.AdBrowseInfo adBrowseInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adBrowseInfo.enableAdBrowse != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adBrowseInfo.enableAdBrowse);
        }
        if (adBrowseInfo.adBrowseDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adBrowseInfo.adBrowseDuration);
        }
        if (adBrowseInfo.rewardDescription != null && !adBrowseInfo.rewardDescription.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adBrowseInfo.rewardDescription);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdStyleInfo.AdBrowseInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdStyleInfo.AdBrowseInfo) jsonModel, jSONObject);
    }
}
