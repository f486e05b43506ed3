/*
 * Persists a ShowFrequencyRecord's show count and last show time as JSON and restores them, with
 * the JsonParser2 overrides casting the model to that type.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.showlimit.ShowFrequencyRecord;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdRecordParser implements JsonParser2 {
    public static void parseAdRecord(ShowFrequencyRecord target, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        target.mShowCount = jsonObject.optInt(StringDecoder.decode(""));
        // The time is read as a long, so values beyond the int range survive; absent keys give 0.
        target.mLastShowTime = jsonObject.optLong(StringDecoder.decode(""));
    }

    public static JSONObject toAdRecordJson(ShowFrequencyRecord target, JSONObject jsonObject) {
        // When a JSONObject is supplied it is filled in place and returned, otherwise a new one is
        // created.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int showCount = target.mShowCount;
        if (showCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), showCount);
        }
        long lastShowTime = target.mLastShowTime;
        // Zero counts and times are left out, so a record with both fields at 0 adds no keys and
        // parses back to 0 and 0.
        if (lastShowTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), lastShowTime);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseAdRecord((ShowFrequencyRecord) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toAdRecordJson((ShowFrequencyRecord) jsonModel, jsonObject);
    }
}
