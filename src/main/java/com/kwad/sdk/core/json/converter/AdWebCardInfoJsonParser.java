/*
 * Converts AdStyleInfo.PlayEndInfo.AdWebCardInfo, the play-end web card settings, between its
 * fields and a JSONObject. The JsonParser2 overrides cast the JsonModel and hand off to the static
 * fillFromJson and toJson, which take their keys from StringDecoder.a. Reading fills absent
 * numbers with 0 and absent or JSON-null strings with an empty string. Writing leaves out every
 * field still at that default, so the next read restores the same default.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdWebCardInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((AdStyleInfo.PlayEndInfo.AdWebCardInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdStyleInfo.PlayEndInfo.AdWebCardInfo) jsonModel, jSONObject);
    }

    public static void fillFromJson(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adWebCardInfo.typeLandscape = jSONObject.optLong(StringDecoder.a(""));
        adWebCardInfo.typePortrait = jSONObject.optLong(StringDecoder.a(""));
        adWebCardInfo.cardUrl = jSONObject.optString(StringDecoder.a(""));
        // For an explicit JSON null, optString returns the text of JSONObject.NULL, and that text
        // is replaced by an empty string here. A sender that really sent that word gets the same
        // treatment.
        if (JSONObject.NULL.toString().equals(adWebCardInfo.cardUrl)) {
            adWebCardInfo.cardUrl = "";
        }
        adWebCardInfo.cardData = jSONObject.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(adWebCardInfo.cardData)) {
            adWebCardInfo.cardData = "";
        }
        adWebCardInfo.cardShowPlayCount = jSONObject.optInt(StringDecoder.a(""));
        adWebCardInfo.cardShowTime = jSONObject.optLong(StringDecoder.a(""));
        adWebCardInfo.cardDelayTime = jSONObject.optLong(StringDecoder.a(""));
    }

    public static JSONObject toJson(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is what fillFromJson reads for a missing key, so skipping it keeps the output
        // smaller without changing what parses back.
        if (adWebCardInfo.typeLandscape != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), adWebCardInfo.typeLandscape);
        }
        if (adWebCardInfo.typePortrait != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), adWebCardInfo.typePortrait);
        }
        String str = adWebCardInfo.cardUrl;
        // A null URL and an empty URL are both omitted, and both read back as an empty string.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), adWebCardInfo.cardUrl);
        }
        String str2 = adWebCardInfo.cardData;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), adWebCardInfo.cardData);
        }
        if (adWebCardInfo.cardShowPlayCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), adWebCardInfo.cardShowPlayCount);
        }
        if (adWebCardInfo.cardShowTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), adWebCardInfo.cardShowTime);
        }
        if (adWebCardInfo.cardDelayTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), adWebCardInfo.cardDelayTime);
        }
        return jSONObject;
    }
}
