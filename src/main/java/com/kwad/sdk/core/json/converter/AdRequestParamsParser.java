/*
 * Reads and writes the four fields of an ad request item (style, task type, count and last load
 * time) against a JSONObject. Zero means "unset" in both directions: missing keys read as 0, and
 * zero fields are never written. parseJson and toJson cast the generic model and hand off to the
 * static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.AdInfoItem;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdRequestParamsParser implements JsonParser2 {
    public static void readFields(AdInfoItem adInfoItem, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adInfoItem.adStyle = jSONObject.optInt(StringDecoder.decode(""));
        adInfoItem.taskType = jSONObject.optInt(StringDecoder.decode(""));
        adInfoItem.count = jSONObject.optInt(StringDecoder.decode(""));
        // lastLoadTime is read with optLong so values beyond the int range survive. A missing key
        // yields 0.
        adInfoItem.lastLoadTime = jSONObject.optLong(StringDecoder.decode(""));
    }

    public static JSONObject writeFields(AdInfoItem adInfoItem, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Skipping zeros keeps round trips exact. For example, adStyle 0 is left out, and reading
        // the result gives 0 again through optInt's default.
        if (adInfoItem.adStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adInfoItem.adStyle);
        }
        if (adInfoItem.taskType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adInfoItem.taskType);
        }
        if (adInfoItem.count != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adInfoItem.count);
        }
        if (adInfoItem.lastLoadTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), adInfoItem.lastLoadTime);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdInfoItem) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdInfoItem) jsonModel, jSONObject);
    }
}
