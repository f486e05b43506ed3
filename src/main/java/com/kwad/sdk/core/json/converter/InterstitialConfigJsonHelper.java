/*
 * Moves InterstitialConfig's long time and two int counts between the object and a JSONObject.
 * fillFromJson resets each field from the JSON, using 0 for missing keys, and buildJson omits any
 * field that is 0. parseJson and toJson cast the model to InterstitialConfig before delegating.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.ad.interstitial.InterstitialRecord;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class InterstitialConfigJsonHelper implements JsonParser2 {

    public static void fillFromJson(InterstitialRecord.InterstitialConfig obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A null JSONObject returns early above and keeps the old values; a non-null one lacking
        // these keys sets them to 0.
        obj.time = jsonObject.optLong(StringDecoder.decode(""));
        obj.firstCount = jsonObject.optInt(StringDecoder.decode(""));
        obj.secondCount = jsonObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject buildJson(InterstitialRecord.InterstitialConfig obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // For example, time 0 with firstCount 3 and secondCount 1 writes just the two count keys,
        // and parsing that output restores time as 0.
        if (obj.time != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.time);
        }
        if (obj.firstCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.firstCount);
        }
        if (obj.secondCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.secondCount);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel obj, JSONObject jsonObject) {
        fillFromJson((InterstitialRecord.InterstitialConfig) obj, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return buildJson((InterstitialRecord.InterstitialConfig) object, jsonObject);
    }
}
