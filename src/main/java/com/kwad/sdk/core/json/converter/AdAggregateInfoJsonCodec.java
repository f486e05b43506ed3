/*
 * Converts an AdInfo.AdAggregateInfo to and from a JSONObject, covering one int and two strings
 * stored under keys returned by StringDecoder.decode. The static pair does the work, and the two
 * interface methods only cast the JsonModel and delegate, so callers holding a JsonParser2 reach
 * the same code. toJson leaves out fields at zero or empty, and parseJson gives an absent key
 * exactly those defaults, so a round trip keeps every value.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdAggregateInfoJsonCodec implements JsonParser2 {

    public static void parseJson(AdInfo.AdAggregateInfo adAggregateInfo, JSONObject jSONObject) {
                // A null object leaves the model untouched instead of resetting its fields.
                if (jSONObject == null) {
            return;
        }
        adAggregateInfo.aggregateAdType = jSONObject.optInt(StringDecoder.decode(""));
        adAggregateInfo.upperTab = jSONObject.optString(StringDecoder.decode(""));
        // optString returns the text "null" for a JSON null, so that text is mapped back to an
        // empty string; a string value that literally reads "null" is mapped the same way.
        if (JSONObject.NULL.toString().equals(adAggregateInfo.upperTab)) {
            adAggregateInfo.upperTab = "";
        }
        adAggregateInfo.hotTagUrl = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adAggregateInfo.hotTagUrl)) {
            adAggregateInfo.hotTagUrl = "";
        }
    }

    public static JSONObject toJson(AdInfo.AdAggregateInfo adAggregateInfo, JSONObject jSONObject) {
                // Writes into the caller's object when one is given, so any keys already in it
                // that are skipped here keep their old values.
                JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
                if (adAggregateInfo.aggregateAdType != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adAggregateInfo.aggregateAdType);
        }
        String str = adAggregateInfo.upperTab;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adAggregateInfo.upperTab);
        }
        String str2 = adAggregateInfo.hotTagUrl;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(""), adAggregateInfo.hotTagUrl);
        }
        return jSONObject2;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
                parseJson((AdInfo.AdAggregateInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
                return toJson((AdInfo.AdAggregateInfo) jsonModel, jSONObject);
    }

}
