/*
 * Maps the eight fields of RewardWebViewInfo (five strings, two ints, one long) to and from JSON
 * keys produced by StringDecoder.decode. parseJson and toJson cast the JsonModel and forward to
 * the static methods. fromJson fills defaults ("" or 0) for absent keys, and toJson skips exactly
 * those defaults, so the two stay symmetric. Each key literal appears once in each direction, so
 * renaming a key means changing both places.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.ad.reward.monitor.RewardWebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardWebViewInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((RewardWebViewInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((RewardWebViewInfo) jsonModel, jsonObject);
    }

    /**
     * Nothing happens on a null jsonObject, so the fields keep their previous values. For each
     * string, a JSON null arrives from optString as the text "null" and is reset to "", which also
     * clears a literal "null" string.
     */
    public static void fromJson(RewardWebViewInfo rewardWebViewInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            rewardWebViewInfo.event = jsonObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(rewardWebViewInfo.event)) {
                rewardWebViewInfo.event = "";
            }
            // status, durationMs and timeType fall back to 0 when missing. A fractional number is
            // truncated by optInt and optLong.
            rewardWebViewInfo.status = jsonObject.optInt(StringDecoder.decode(""));
            rewardWebViewInfo.url = jsonObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(rewardWebViewInfo.url)) {
                rewardWebViewInfo.url = "";
            }
            rewardWebViewInfo.source = jsonObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(rewardWebViewInfo.source)) {
                rewardWebViewInfo.source = "";
            }
            rewardWebViewInfo.sceneId = jsonObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(rewardWebViewInfo.sceneId)) {
                rewardWebViewInfo.sceneId = "";
            }
            rewardWebViewInfo.pageType = jsonObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(rewardWebViewInfo.pageType)) {
                rewardWebViewInfo.pageType = "";
            }
            rewardWebViewInfo.durationMs = jsonObject.optLong(StringDecoder.decode(""));
            rewardWebViewInfo.timeType = jsonObject.optInt(StringDecoder.decode(""));
        }
    }

    /**
     * Adds to the caller's object when one is given, otherwise to a new one, and returns it.
     */
    public static JSONObject toJson(RewardWebViewInfo rewardWebViewInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String event = rewardWebViewInfo.event;
        if (event != null && !event.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rewardWebViewInfo.event);
        }
        int status = rewardWebViewInfo.status;
        if (status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), status);
        }
        String url = rewardWebViewInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rewardWebViewInfo.url);
        }
        String source = rewardWebViewInfo.source;
        if (source != null && !source.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rewardWebViewInfo.source);
        }
        String sceneId = rewardWebViewInfo.sceneId;
        if (sceneId != null && !sceneId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rewardWebViewInfo.sceneId);
        }
        String pageType = rewardWebViewInfo.pageType;
        if (pageType != null && !pageType.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rewardWebViewInfo.pageType);
        }
        // A durationMs of 0 is treated as unset and omitted, so a measured zero duration is not
        // written. Parsing the result back still gives 0.
        long durationMs = rewardWebViewInfo.durationMs;
        if (durationMs != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), durationMs);
        }
        int timeType = rewardWebViewInfo.timeType;
        if (timeType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), timeType);
        }
        return jsonObject;
    }
}
