/*
 * Converts InterstitialState's time and count between the object and a JSONObject, using 0 for
 * missing keys on read and writing only non-zero fields.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.ad.interstitial.InterstitialStateRecord;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class InterstitialStateJsonHelper implements JsonParser2 {

    public static void fillFromJson(InterstitialStateRecord.InterstitialState obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Both fields are overwritten when the JSON is non-null, so a stored count drops to 0 if
        // its key is absent.
        obj.time = jsonObject.optLong(StringDecoder.decode(""));
        obj.count = jsonObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject buildJson(InterstitialStateRecord.InterstitialState obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Since a zero field is never written, JSON holding an explicit 0 and JSON lacking the key
        // parse to the same state.
        if (obj.time != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.time);
        }
        if (obj.count != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.count);
        }
        return jsonObject;
    }

    /**
     * The cast throws ClassCastException for any JsonModel that is not an InterstitialState.
     */
    @Override
    public final void parseJson(JsonModel obj, JSONObject jsonObject) {
        fillFromJson((InterstitialStateRecord.InterstitialState) obj, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return buildJson((InterstitialStateRecord.InterstitialState) object, jsonObject);
    }
}
