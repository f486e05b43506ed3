/*
 * Converts a PhotoInfo.VideoInfo between model and JSON. It carries three strings (video URL,
 * manifest, first frame), a duration, a size, pixel width and height, and four placement ratios.
 * Parsing reads every field and maps JSON null strings to empty. Serializing skips zero numbers
 * and null or empty strings, except the width and height ratios, which are always written. The
 * JsonParser2 overrides cast the model and forward to the static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class VideoInfoJsonAdapter implements JsonParser2 {
    public static void parseVideoInfo(PhotoInfo.VideoInfo videoInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        videoInfo.videoUrl = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(videoInfo.videoUrl)) {
            videoInfo.videoUrl = "";
        }
        videoInfo.manifest = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(videoInfo.manifest)) {
            videoInfo.manifest = "";
        }
        videoInfo.firstFrame = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(videoInfo.firstFrame)) {
            videoInfo.firstFrame = "";
        }
        // optLong and optInt fall back to 0 when a key is absent or not numeric. Duration is a
        // long; size, width and height are ints.
        videoInfo.duration = json.optLong(StringDecoder.decode(""));
        videoInfo.size = json.optInt(StringDecoder.decode(""));
        videoInfo.width = json.optInt(StringDecoder.decode(""));
        videoInfo.height = json.optInt(StringDecoder.decode(""));
        // optDouble without a fallback gives NaN, not 0, for an absent or non-numeric left or top
        // ratio.
        videoInfo.leftRatio = json.optDouble(StringDecoder.decode(""));
        videoInfo.topRatio = json.optDouble(StringDecoder.decode(""));
        // The width and height ratios fall back to numbers parsed from decoded default strings
        // instead of NaN.
        videoInfo.widthRatio = json.optDouble(StringDecoder.decode(""), new Double(StringDecoder.decode("")).doubleValue());
        videoInfo.heightRatio = json.optDouble(StringDecoder.decode(""), new Double(StringDecoder.decode("")).doubleValue());
    }

    public static JSONObject videoInfoToJson(PhotoInfo.VideoInfo videoInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String videoUrl = videoInfo.videoUrl;
        if (videoUrl != null && !videoUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), videoInfo.videoUrl);
        }
        String manifest = videoInfo.manifest;
        if (manifest != null && !manifest.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), videoInfo.manifest);
        }
        String firstFrame = videoInfo.firstFrame;
        if (firstFrame != null && !firstFrame.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), videoInfo.firstFrame);
        }
        long duration = videoInfo.duration;
        if (duration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), duration);
        }
        int size = videoInfo.size;
        if (size != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), size);
        }
        int width = videoInfo.width;
        if (width != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), width);
        }
        int height = videoInfo.height;
        if (height != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), height);
        }
        double leftRatio = videoInfo.leftRatio;
        if (leftRatio != 0.0d) {
            JsonUtils.putValue(json, StringDecoder.decode(""), leftRatio);
        }
        double topRatio = videoInfo.topRatio;
        if (topRatio != 0.0d) {
            JsonUtils.putValue(json, StringDecoder.decode(""), topRatio);
        }
        // Both ratios are written unconditionally, because an absent key would parse as the
        // decoded fallback rather than the stored value.
        JsonUtils.putValue(json, StringDecoder.decode(""), videoInfo.widthRatio);
        JsonUtils.putValue(json, StringDecoder.decode(""), videoInfo.heightRatio);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseVideoInfo((PhotoInfo.VideoInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return videoInfoToJson((PhotoInfo.VideoInfo) jsonModel, json);
    }
}
