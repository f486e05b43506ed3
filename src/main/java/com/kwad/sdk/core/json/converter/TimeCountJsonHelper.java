/*
 * Reads and writes RecordStore.TimeCount's time and count through a JSONObject, defaulting missing
 * keys to 0 and writing only non-zero fields.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.storage.record.RecordStore;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TimeCountJsonHelper implements JsonParser2 {

    public static void fillFromJson(RecordStore.TimeCount obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // With a null JSONObject, the early return keeps whatever time and count obj already held.
        obj.time = jsonObject.optLong(StringDecoder.decode(""));
        obj.count = jsonObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject buildJson(RecordStore.TimeCount obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // When the caller passes its own JSONObject, keys for zero fields are not removed from it,
        // so an old value there stays.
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
        fillFromJson((RecordStore.TimeCount) obj, jsonObject);
    }

    /**
     * Returns the caller's object after adding to it, or a new one when jsonObject is null.
     */
    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return buildJson((RecordStore.TimeCount) object, jsonObject);
    }
}
