/*
 * Converts AdMatrixInfo.AggregationCardInfo to and from JSON through static helpers, which the
 * JsonParser2 overrides call after a cast. The two int fields follow the usual pattern: 0 on read
 * when missing, and omitted on write when 0. intervalTime differs because it has a non-zero
 * fallback on read and is always written.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AggregationCardInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((AdMatrixInfo.AggregationCardInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.AggregationCardInfo) jsonModel, jSONObject);
    }

    public static void fillFromJson(AdMatrixInfo.AggregationCardInfo aggregationCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        aggregationCardInfo.changeTime = jSONObject.optInt(StringDecoder.a(""));
        aggregationCardInfo.maxTimesPerDay = jSONObject.optInt(StringDecoder.a(""));
        // The fallback long is parsed from a decoded string on each call, so a non-numeric text
        // would make the Long constructor throw NumberFormatException.
        aggregationCardInfo.intervalTime = jSONObject.optLong(StringDecoder.a(""), new Long(StringDecoder.a("")).longValue());
    }

    public static JSONObject toJson(AdMatrixInfo.AggregationCardInfo aggregationCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (aggregationCardInfo.changeTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), aggregationCardInfo.changeTime);
        }
        if (aggregationCardInfo.maxTimesPerDay != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), aggregationCardInfo.maxTimesPerDay);
        }
        // This is written even when 0. If it were skipped, fillFromJson would substitute the
        // decoded fallback, and a stored 0 would not survive a round trip.
        JsonUtils.putValue(jSONObject, StringDecoder.a(""), aggregationCardInfo.intervalTime);
        return jSONObject;
    }
}
