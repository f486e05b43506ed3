/*
 * Maps the three fields of a feed MaterialInfo (type, URL, creative id) to and from a JSONObject.
 * The instance methods cast the JsonModel and forward to static parseFields and writeFields, so
 * passing another model type fails with ClassCastException.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FeedPageInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((FeedPageInfo.MaterialInfo) jsonModel,
                json);
    }

    public static void parseFields(FeedPageInfo.MaterialInfo info, JSONObject json) {
        // A null object returns at once and keeps every field's current value rather than
        // resetting it.
        if (json == null) {
            return;
        }
        info.materialType = json.optInt(StringDecoder.decode(""));
        info.materialUrl = json.optString(StringDecoder.decode(""));
        // Text equal to the string form of JSONObject.NULL is mapped to empty, so a null value
        // does not surface as that literal word.
        if (JSONObject.NULL.toString().equals(info.materialUrl)) {
            info.materialUrl = "";
        }
        info.creativeId = json.optLong(StringDecoder.decode(""));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((FeedPageInfo.MaterialInfo) jsonModel,
                json);
    }

    public static JSONObject writeFields(FeedPageInfo.MaterialInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero numbers and null or empty strings are skipped, so they are absent from the output
        // and parse back as 0 or empty.
        if (info.materialType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.materialType);
        }
        if (info.materialUrl != null && !info.materialUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.materialUrl);
        }
        if (info.creativeId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.creativeId);
        }
        return json;
    }
}
