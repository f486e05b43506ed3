/*
 * Maps a VideoLoadResult between model and JSONObject. It carries a result code, message, video
 * URL, llsid, creative and scene ids, and extra data. Parsing overwrites each field with the JSON
 * value or its default (0 or the empty string) and turns JSON null strings into empty. Serializing
 * writes only non-zero codes and ids and non-empty strings. The two JsonParser2 methods cast the
 * model and forward to the static pair.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.video.report.VideoReport.VideoLoadResult;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class VideoResultJsonAdapter implements JsonParser2 {
    public static void parseVideoResult(VideoLoadResult videoLoadResult, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing code reads as 0, the same value videoResultToJson leaves out, so a zero code
        // survives a round trip.
        videoLoadResult.code = json.optInt(StringDecoder.decode(""));
        videoLoadResult.msg = json.optString(StringDecoder.decode(""));
        // optString renders a JSON null as "null"; resetting it to empty makes it match an absent
        // message.
        if (JSONObject.NULL.toString().equals(videoLoadResult.msg)) {
            videoLoadResult.msg = "";
        }
        videoLoadResult.videoUrl = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(videoLoadResult.videoUrl)) {
            videoLoadResult.videoUrl = "";
        }
        videoLoadResult.llsid = json.optLong(StringDecoder.decode(""));
        videoLoadResult.creativeId = json.optLong(StringDecoder.decode(""));
        videoLoadResult.sceneId = json.optLong(StringDecoder.decode(""));
        videoLoadResult.extraData = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(videoLoadResult.extraData)) {
            videoLoadResult.extraData = "";
        }
    }

    public static JSONObject videoResultToJson(VideoLoadResult videoLoadResult, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int code = videoLoadResult.code;
        // A zero code is not written, so JSON for that case has no code key at all.
        if (code != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), code);
        }
        String msg = videoLoadResult.msg;
        // A message that is null or empty is omitted; for example, msg "" gives no key and parses
        // back as "".
        if (msg != null && !msg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), videoLoadResult.msg);
        }
        String videoUrl = videoLoadResult.videoUrl;
        if (videoUrl != null && !videoUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), videoLoadResult.videoUrl);
        }
        long llsid = videoLoadResult.llsid;
        if (llsid != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), llsid);
        }
        long creativeId = videoLoadResult.creativeId;
        if (creativeId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), creativeId);
        }
        long sceneId = videoLoadResult.sceneId;
        if (sceneId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), sceneId);
        }
        String extraData = videoLoadResult.extraData;
        if (extraData != null && !extraData.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), videoLoadResult.extraData);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseVideoResult((VideoLoadResult) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return videoResultToJson((VideoLoadResult) jsonModel, json);
    }
}
