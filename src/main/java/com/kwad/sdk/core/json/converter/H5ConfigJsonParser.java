/*
 * Converts AdInfo.H5Config (three int switches, one tip string and one boolean) to and from a
 * JSONObject, with keys from StringDecoder.decode. toJson leaves out every default value.
 * parseFromJson assigns all five fields, so it restores the same state from that output.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class H5ConfigJsonParser implements JsonParser2 {

    public static void parseFromJson(AdInfo.H5Config h5Config, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each int becomes 0 when its key is missing, so after parsing an absent switch and an
        // explicit 0 look the same.
        h5Config.apiMisTouch = json.optInt(StringDecoder.decode(""));
        h5Config.apiAdTag = json.optInt(StringDecoder.decode(""));
        h5Config.apiBreathLamp = json.optInt(StringDecoder.decode(""));
        h5Config.tagTip = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(h5Config.tagTip)) {
            h5Config.tagTip = "";
        }
        h5Config.aggregateMiddlePageShowPathSwitch = json.optBoolean(StringDecoder.decode(""));
    }

    public static JSONObject toJson(AdInfo.H5Config h5Config, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Ints are written only when non-zero. For example, an apiAdTag of 0 writes nothing and
        // parses back to 0.
        if (h5Config.apiMisTouch != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), h5Config.apiMisTouch);
        }
        if (h5Config.apiAdTag != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), h5Config.apiAdTag);
        }
        if (h5Config.apiBreathLamp != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), h5Config.apiBreathLamp);
        }
        String tagTip = h5Config.tagTip;
        if (tagTip != null && !tagTip.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), h5Config.tagTip);
        }
        // The boolean is written only when true, which matches the false that optBoolean returns
        // for a missing key.
        if (h5Config.aggregateMiddlePageShowPathSwitch) {
            JsonUtils.putValue(json, StringDecoder.decode(""), h5Config.aggregateMiddlePageShowPathSwitch);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFromJson((AdInfo.H5Config) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo.H5Config) model, json);
    }

}
