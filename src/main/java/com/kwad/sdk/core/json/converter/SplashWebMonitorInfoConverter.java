/*
 * Maps a SplashWebMonitorInfo to and from a JSONObject: the strings event, url and sceneId, the
 * ints status and timeType, and the long durationMs. Reading fills the fields in that order, with
 * "" for missing or null strings and 0 for missing numbers. Writing omits empty strings and zero
 * numbers, so defaults round-trip as absent keys. The JsonParser2 overrides cast the generic model
 * and delegate to these static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SplashWebMonitorInfoConverter implements JsonParser2 {
    public static void readFromJson(SplashWebMonitorInfo splashWebMonitorInfo, JSONObject jSONObject) {
        // A null object leaves every field unchanged.
        if (jSONObject == null) {
            return;
        }
        splashWebMonitorInfo.event = jSONObject.optString(StringDecoder.decode(""));
        // optString reports a JSON null as "null"; resetting it keeps the event empty instead.
        if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.event)) {
            splashWebMonitorInfo.event = "";
        }
        // optInt gives 0 when the key is missing, which matches the value writeToJson leaves out.
        splashWebMonitorInfo.status = jSONObject.optInt(StringDecoder.decode(""));
        splashWebMonitorInfo.url = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.url)) {
            splashWebMonitorInfo.url = "";
        }
        splashWebMonitorInfo.sceneId = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.sceneId)) {
            splashWebMonitorInfo.sceneId = "";
        }
        // Read as a long, so durations beyond the int range are kept whole.
        splashWebMonitorInfo.durationMs = jSONObject.optLong(StringDecoder.decode(""));
        splashWebMonitorInfo.timeType = jSONObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject writeToJson(SplashWebMonitorInfo splashWebMonitorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = splashWebMonitorInfo.event;
        // Empty event text is skipped, so an absent key and "" read back alike.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), splashWebMonitorInfo.event);
        }
        // Only non-zero values are written; for example status -1 is kept, while status 0 is
        // dropped and reads back as 0.
        if (splashWebMonitorInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), splashWebMonitorInfo.status);
        }
        String str2 = splashWebMonitorInfo.url;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), splashWebMonitorInfo.url);
        }
        String str3 = splashWebMonitorInfo.sceneId;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), splashWebMonitorInfo.sceneId);
        }
        // A duration of 0 ms is indistinguishable from an absent duration after a round trip.
        if (splashWebMonitorInfo.durationMs != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), splashWebMonitorInfo.durationMs);
        }
        if (splashWebMonitorInfo.timeType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), splashWebMonitorInfo.timeType);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // The cast throws ClassCastException for any other model type.
        readFromJson((SplashWebMonitorInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeToJson((SplashWebMonitorInfo) model, jSONObject);
    }
}
