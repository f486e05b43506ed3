/*
 * Serializes a VideoPlayInfo record to and from a JSONObject. The record holds start, end and
 * pause times, the video duration, a play count, the video URL, llsid, creative and scene ids, and
 * free-form extra data. Parsing assigns every field, so values missing from the JSON are reset to
 * 0 or empty rather than kept from before. Serializing writes only non-zero numbers and non-empty
 * strings. Those omitted values are exactly the parse defaults, so toJson followed by parseJson
 * reproduces the record. The JsonParser2 overrides cast to VideoPlayInfo and delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.video.report.VideoReport.VideoPlayInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class VideoPlayInfoJsonAdapter implements JsonParser2 {
    public static void parseVideoPlayInfo(VideoPlayInfo videoPlayInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Times, duration and ids are read with optLong, so values beyond int range are kept; only
        // the play count is read as an int.
        videoPlayInfo.startTime = json.optLong(StringDecoder.decode(""));
        videoPlayInfo.endTime = json.optLong(StringDecoder.decode(""));
        videoPlayInfo.pauseTime = json.optLong(StringDecoder.decode(""));
        videoPlayInfo.videoDuration = json.optLong(StringDecoder.decode(""));
        videoPlayInfo.playCount = json.optInt(StringDecoder.decode(""));
        videoPlayInfo.videoUrl = json.optString(StringDecoder.decode(""));
        // A JSON null URL arrives from optString as "null" and is reset to empty.
        if (JSONObject.NULL.toString().equals(videoPlayInfo.videoUrl)) {
            videoPlayInfo.videoUrl = "";
        }
        videoPlayInfo.llsid = json.optLong(StringDecoder.decode(""));
        videoPlayInfo.creativeId = json.optLong(StringDecoder.decode(""));
        videoPlayInfo.sceneId = json.optLong(StringDecoder.decode(""));
        videoPlayInfo.extraData = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(videoPlayInfo.extraData)) {
            videoPlayInfo.extraData = "";
        }
    }

    public static JSONObject videoPlayInfoToJson(VideoPlayInfo videoPlayInfo, JSONObject json) {
        if (json == null) {
            // When a target object is given, the fields are added to it and that same object is
            // returned, so several models can be merged into one JSON object.
            json = new JSONObject();
        }
        long startTime = videoPlayInfo.startTime;
        if (startTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), startTime);
        }
        long endTime = videoPlayInfo.endTime;
        if (endTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), endTime);
        }
        long pauseTime = videoPlayInfo.pauseTime;
        if (pauseTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), pauseTime);
        }
        long videoDuration = videoPlayInfo.videoDuration;
        if (videoDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), videoDuration);
        }
        int playCount = videoPlayInfo.playCount;
        if (playCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), playCount);
        }
        String videoUrl = videoPlayInfo.videoUrl;
        if (videoUrl != null && !videoUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), videoPlayInfo.videoUrl);
        }
        long llsid = videoPlayInfo.llsid;
        if (llsid != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), llsid);
        }
        long creativeId = videoPlayInfo.creativeId;
        if (creativeId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), creativeId);
        }
        long sceneId = videoPlayInfo.sceneId;
        if (sceneId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), sceneId);
        }
        String extraData = videoPlayInfo.extraData;
        // Extra data is copied as a plain string and is not parsed as nested JSON here.
        if (extraData != null && !extraData.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), videoPlayInfo.extraData);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseVideoPlayInfo((VideoPlayInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return videoPlayInfoToJson((VideoPlayInfo) jsonModel, json);
    }
}
