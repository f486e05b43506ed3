/*
 * Converts a FeedWebViewInfo web-view event record, made of three strings, a duration and a time
 * type, to and from JSON under keys decoded by StringDecoder. Parsing normalises JSON null strings
 * to empty text. Writing skips empty strings and zero numbers, so the two methods round-trip each
 * other. The JsonParser2 overrides cast and delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.ad.feed.monitor.FeedWebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FeedWebViewInfoJsonConverter
        implements JsonParser2 {
    /**
     * A null json leaves the target unchanged. Missing string keys read as "" and missing number
     * keys as 0.
     */
    public static void parseFeedWebViewInfo(FeedWebViewInfo target, JSONObject json) {
        if (json == null) {
            return;
        }
        target.event = json.optString(StringDecoder.decode(""));
        // optString gives "null" for a JSON null value, and this maps it to "". For example,
        // {event: null} ends with event "", and the writer then leaves the event key out.
        if (JSONObject.NULL.toString().equals(target.event)) {
            target.event = "";
        }
        target.url = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(target.url)) {
            target.url = "";
        }
        target.sceneId = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(target.sceneId)) {
            target.sceneId = "";
        }
        // durationMs is read as a long, so values beyond the int range are kept. A non-numeric
        // value reads as 0.
        target.durationMs = json.optLong(StringDecoder.decode(""));
        target.timeType = json.optInt(StringDecoder.decode(""));
    }

    /**
     * Each string is written only when it is non-null and non-empty. Numbers are written only when
     * non-zero, so a default-valued record gives an empty object or leaves the caller's object as
     * it was.
     */
    public static JSONObject toFeedWebViewInfoJson(FeedWebViewInfo target, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (target.event != null &&
                !target.event.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.event);
        }
        if (target.url != null &&
                !target.url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.url);
        }
        if (target.sceneId != null &&
                !target.sceneId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.sceneId);
        }
        if (target.durationMs != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.durationMs);
        }
        if (target.timeType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.timeType);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        parseFeedWebViewInfo((FeedWebViewInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return toFeedWebViewInfoJson((FeedWebViewInfo) object, json);
    }
}
