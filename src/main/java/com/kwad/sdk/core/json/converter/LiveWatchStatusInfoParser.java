/*
 * Translates a live-room watch status between LiveStatusHandler.LiveWatchStatusInfo and a
 * JSONObject: a status code, watching and live durations, viewer and like counts, and their
 * display strings. Reading fills every field from opt* lookups with zero or empty defaults, and
 * writing emits only non-default values. Each count is paired with a display string
 * (watchingUserCount with displayWatchingUserCount, likeUserCount with displayLikeUserCount). The
 * two are read and written independently, so one may be present without the other.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.jshandler.LiveStatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class LiveWatchStatusInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((LiveStatusHandler.LiveWatchStatusInfo) jsonModel,
                json);
    }

    public static void parseFields(LiveStatusHandler.LiveWatchStatusInfo info, JSONObject json) {
        // Returns without change on a null object. Otherwise every field is overwritten, even
        // those whose keys are missing.
        if (json == null) {
            return;
        }
        info.status = json.optInt(StringDecoder.decode(""));
        // Durations use optLong, so values beyond int range are kept. Counts use optInt.
        info.totalWatchingDuration = json.optLong(StringDecoder.decode(""));
        info.watchingUserCount = json.optInt(StringDecoder.decode(""));
        info.displayWatchingUserCount = json.optString(StringDecoder.decode(""));
        // A display string equal to the text of JSONObject.NULL is stored as empty, matching what
        // writeFields treats as absent.
        if (JSONObject.NULL.toString().equals(info.displayWatchingUserCount)) {
            info.displayWatchingUserCount = "";
        }
        info.liveDuration = json.optLong(StringDecoder.decode(""));
        info.likeUserCount = json.optInt(StringDecoder.decode(""));
        info.displayLikeUserCount = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(info.displayLikeUserCount)) {
            info.displayLikeUserCount = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((LiveStatusHandler.LiveWatchStatusInfo) jsonModel,
                json);
    }

    public static JSONObject writeFields(LiveStatusHandler.LiveWatchStatusInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each zero number and each null or empty display string is left out. After a round trip,
        // a status of 0 cannot be told apart from a missing one.
        if (info.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.status);
        }
        if (info.totalWatchingDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.totalWatchingDuration);
        }
        if (info.watchingUserCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.watchingUserCount);
        }
        if (info.displayWatchingUserCount != null && !info.displayWatchingUserCount.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.displayWatchingUserCount);
        }
        if (info.liveDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.liveDuration);
        }
        if (info.likeUserCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.likeUserCount);
        }
        if (info.displayLikeUserCount != null && !info.displayLikeUserCount.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.displayLikeUserCount);
        }
        return json;
    }
}
