/*
 * Moves a min and max integer pair between a range model and a JSONObject. Missing keys read as 0,
 * and zero bounds are left out on write.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.ad.common.config.model.RangeConfig.RangeModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RangeParser implements JsonParser2 {
    public static void readFields(RangeModel rangeModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // No ordering check is made, so min greater than max is kept as given.
        rangeModel.min = jSONObject.optInt(StringDecoder.decode(""));
        rangeModel.max = jSONObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject writeFields(RangeModel rangeModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // For example, min 0 and max 10 writes only the max key. Reading that object back sets min
        // to 0 through optInt's default.
        if (rangeModel.min != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rangeModel.min);
        }
        if (rangeModel.max != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), rangeModel.max);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((RangeModel) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((RangeModel) jsonModel, jSONObject);
    }
}
