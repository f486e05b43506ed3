/*
 * Serializes InterstitialInfo's time and count pair to and from a JSONObject. Missing keys are
 * read as 0 and only non-zero fields are written, so the two directions agree on defaults.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.ad.interstitial.InterstitialRecord;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class InterstitialInfoJsonHelper implements JsonParser2 {

    public static void fillFromJson(InterstitialRecord.InterstitialInfo obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // time is read as a long and count as an int; optInt on a larger number narrows it as a
        // Java cast would.
        obj.time = jsonObject.optLong(StringDecoder.decode(""));
        obj.count = jsonObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject buildJson(InterstitialRecord.InterstitialInfo obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero fields are omitted, so for a field pair of 0 and 0 no put is made and the result is
        // an empty new object or the caller's object unchanged.
        if (obj.time != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.time);
        }
        if (obj.count != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.count);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel obj, JSONObject jsonObject) {
        fillFromJson((InterstitialRecord.InterstitialInfo) obj, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return buildJson((InterstitialRecord.InterstitialInfo) object, jsonObject);
    }
}
