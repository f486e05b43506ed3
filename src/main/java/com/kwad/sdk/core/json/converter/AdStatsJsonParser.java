/*
 * Copies two string fields and three long fields between an AdStatsInfo and a JSONObject, each
 * under a key produced by StringDecoder.decode. fromJson reads every field with optString or
 * optLong, so a missing key gives an empty string or zero. toJson writes only fields that differ
 * from those defaults, so a zero long or an empty string is left out and reads back as the same
 * default. The two instance methods cast the JsonModel and forward to the static pair.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.stats.model.AdStatsInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdStatsJsonParser implements com.kwad.sdk.core.JsonParser2 {

    public static void fromJson(AdStatsInfo adStatsInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString turns a JSON null into the text "null"; the check below maps that back to an
        // empty string so null and absent read the same.
        adStatsInfo.stringOne = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adStatsInfo.stringOne)) {
            adStatsInfo.stringOne = "";
        }
        adStatsInfo.longOne = jSONObject.optLong(StringDecoder.decode(""));
        adStatsInfo.longTwo = jSONObject.optLong(StringDecoder.decode(""));
        adStatsInfo.longThree = jSONObject.optLong(StringDecoder.decode(""));
        adStatsInfo.stringTwo = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adStatsInfo.stringTwo)) {
            adStatsInfo.stringTwo = "";
        }
    }

    /**
     * Writes into the given object, or a new one when null, and returns it; keys not set by this
     * method are kept as they were.
     */
    public static JSONObject toJson(AdStatsInfo adStatsInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = adStatsInfo.stringOne;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adStatsInfo.stringOne);
        }
        long j = adStatsInfo.longOne;
        if (j != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), j);
        }
        long j2 = adStatsInfo.longTwo;
        if (j2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), j2);
        }
        long j3 = adStatsInfo.longThree;
        if (j3 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), j3);
        }
        String str2 = adStatsInfo.stringTwo;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adStatsInfo.stringTwo);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AdStatsInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdStatsInfo) jsonModel, jSONObject);
    }
}
