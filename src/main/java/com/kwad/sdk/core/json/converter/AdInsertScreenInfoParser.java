/*
 * Converts an AdInsertScreenInfo to and from org.json objects, taking every key from
 * StringDecoder.decode. fromJson reads plain scalars with the opt* getters, but two counts fall
 * back to a default parsed from a decoded string instead of 0. toJson drops false, zero and empty
 * values, except for those two counts, which are always written so their value survives a round
 * trip. The instance methods cast the generic model and delegate to the static pair.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdInsertScreenInfoParser implements JsonParser2 {
    /**
     * A null json leaves every field as it was.
     */
    public static void fromJson(AdInfo.AdInsertScreenInfo adInsertScreenInfo, JSONObject json) {
        if (json != null) {
            adInsertScreenInfo.cycleAggregateSwitch = json.optBoolean(StringDecoder.decode(""));
            // The fallback is built by parsing a decoded string with new Integer, which throws
            // NumberFormatException if that text is not a whole number. The fallback is used only
            // when the key is missing or its value is not numeric.
            adInsertScreenInfo.cycleAggregateDailyShowCount = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
            adInsertScreenInfo.cycleAggregateStyle = json.optInt(StringDecoder.decode(""));
            adInsertScreenInfo.cycleAggregateInterval = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
            adInsertScreenInfo.autoCloseTime = json.optInt(StringDecoder.decode(""));
            adInsertScreenInfo.retainWindowStyle = json.optInt(StringDecoder.decode(""));
            adInsertScreenInfo.retainWindowText = json.optString(StringDecoder.decode(""));
            // Maps the "null" text that optString returns for a JSON null to an empty string.
            if (JSONObject.NULL.toString().equals(adInsertScreenInfo.retainWindowText)) {
                adInsertScreenInfo.retainWindowText = "";
            }
            adInsertScreenInfo.retainWindowBasedAdShowCount = json.optInt(StringDecoder.decode(""));
            adInsertScreenInfo.retainWindowDailyShowCount = json.optInt(StringDecoder.decode(""));
        }
    }

    public static JSONObject toJson(AdInfo.AdInsertScreenInfo adInsertScreenInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only true is written, since optBoolean reads a missing key back as false.
        if (adInsertScreenInfo.cycleAggregateSwitch) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adInsertScreenInfo.cycleAggregateSwitch);
        }
        // Written even when 0, because skipping it would make the next fromJson substitute the
        // parsed default, and a stored 0 would not come back as 0.
        JsonUtils.putValue(json, StringDecoder.decode(""), adInsertScreenInfo.cycleAggregateDailyShowCount);
        int intValue = adInsertScreenInfo.cycleAggregateStyle;
        if (intValue != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), intValue);
        }
        JsonUtils.putValue(json, StringDecoder.decode(""), adInsertScreenInfo.cycleAggregateInterval);
        intValue = adInsertScreenInfo.autoCloseTime;
        if (intValue != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), intValue);
        }
        intValue = adInsertScreenInfo.retainWindowStyle;
        if (intValue != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), intValue);
        }
        String text = adInsertScreenInfo.retainWindowText;
        if (!(text == null || text.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adInsertScreenInfo.retainWindowText);
        }
        intValue = adInsertScreenInfo.retainWindowBasedAdShowCount;
        if (intValue != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), intValue);
        }
        intValue = adInsertScreenInfo.retainWindowDailyShowCount;
        if (intValue != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), intValue);
        }
        return json;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        // Casts to AdInsertScreenInfo; any other model type throws ClassCastException.
        return toJson((AdInfo.AdInsertScreenInfo) jsonModel, json);
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((AdInfo.AdInsertScreenInfo) jsonModel, json);
    }
}
