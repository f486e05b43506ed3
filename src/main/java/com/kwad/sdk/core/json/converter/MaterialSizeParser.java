/*
 * Converts an AdInfo.MaterialSize, a width and height pair of ints, to and from JSON. Reading
 * fills both fields with optInt, which gives 0 for a missing or unparseable key. Writing skips any
 * zero dimension, so a size of 0 by 0 produces no keys at all.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class MaterialSizeParser implements JsonParser2 {
    public static void fillFromJson(AdInfo.MaterialSize materialSize, JSONObject json) {
        if (json == null) {
            return;
        }
        materialSize.width = json.optInt(StringDecoder.decode(""));
        materialSize.height = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(AdInfo.MaterialSize materialSize, JSONObject json) {
        // When the caller passes an object, it is written into and returned, so keys already in it
        // stay unless overwritten here; null gets a new object.
        JSONObject result = json == null ? new JSONObject() : json;
        if (materialSize.width != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), materialSize.width);
        }
        if (materialSize.height != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), materialSize.height);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fillFromJson((AdInfo.MaterialSize) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo.MaterialSize) model, json);
    }
}
