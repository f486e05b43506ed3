/*
 * Converts one material feature of an ad's material info between the model and a JSONObject: type,
 * media URLs, photo id, video size and duration, like and comment counts, source and rule id. The
 * JsonParser2 entry points cast the model and forward to static parseFields and writeFields. Both
 * walk the fields in the same order. Reads use opt* defaults and writes skip default values, so a
 * default field is omitted on write and restored to the same default on read.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class MaterialFeatureParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((com.kwad.sdk.core.response.model.AdInfo.AdMaterialInfo.MaterialFeature) jsonModel,
                json);
    }

    public static void parseFields(AdInfo.AdMaterialInfo.MaterialFeature materialFeature,
            JSONObject json) {
        // A null object leaves materialFeature as it was. A non-null one overwrites every field
        // below, whether or not its key is present.
        if (json == null) {
            return;
        }
        // Missing or non-numeric values become 0 through optInt.
        materialFeature.featureType = json.optInt(StringDecoder.decode(""));
        materialFeature.materialUrl = json.optString(StringDecoder.decode(""));
        // Each string field repeats this step: the printed form of JSONObject.NULL becomes empty,
        // so later code sees one empty marker for absent or null text.
        if (JSONObject.NULL.toString().equals(materialFeature.materialUrl)) {
            materialFeature.materialUrl = "";
        }
        // photoId, likeCount and commentCount are read with optLong. Duration, width, height and
        // source are read with optInt and hold int values only.
        materialFeature.photoId = json.optLong(StringDecoder.decode(""));
        materialFeature.coverUrl = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(materialFeature.coverUrl)) {
            materialFeature.coverUrl = "";
        }
        materialFeature.videoDuration = json.optInt(StringDecoder.decode(""));
        materialFeature.firstFrame = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(materialFeature.firstFrame)) {
            materialFeature.firstFrame = "";
        }
        materialFeature.blurBackgroundUrl = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(materialFeature.blurBackgroundUrl)) {
            materialFeature.blurBackgroundUrl = "";
        }
        materialFeature.webpCoverUrl = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(materialFeature.webpCoverUrl)) {
            materialFeature.webpCoverUrl = "";
        }
        // Width and height are read independently, so a missing one becomes 0 while the other
        // keeps its value. For example, input with only a width of 720 gives 720 by 0.
        materialFeature.videoWidth = json.optInt(StringDecoder.decode(""));
        materialFeature.videoHeight = json.optInt(StringDecoder.decode(""));
        materialFeature.likeCount = json.optLong(StringDecoder.decode(""));
        materialFeature.commentCount = json.optLong(StringDecoder.decode(""));
        materialFeature.source = json.optInt(StringDecoder.decode(""));
        // ruleId is kept as a string, so a numeric JSON value comes back as its text form through
        // optString.
        materialFeature.ruleId = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(materialFeature.ruleId)) {
            materialFeature.ruleId = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((com.kwad.sdk.core.response.model.AdInfo.AdMaterialInfo.MaterialFeature) jsonModel,
                json);
    }

    public static JSONObject writeFields(AdInfo.AdMaterialInfo.MaterialFeature materialFeature,
            JSONObject json) {
        // A given object is filled in place and returned. Null gets a new one.
        if (json == null) {
            json = new JSONObject();
        }
        // Writes follow the read order and skip 0 numbers and null or empty strings. For example,
        // a feature with only photoId 42 set yields a one-key object.
        if (materialFeature.featureType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), materialFeature.featureType);
        }
        if (materialFeature.materialUrl != null && !materialFeature.materialUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), materialFeature.materialUrl);
        }
        if (materialFeature.photoId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), materialFeature.photoId);
        }
        if (materialFeature.coverUrl != null && !materialFeature.coverUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), materialFeature.coverUrl);
        }
        if (materialFeature.videoDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), materialFeature.videoDuration);
        }
        if (materialFeature.firstFrame != null && !materialFeature.firstFrame.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), materialFeature.firstFrame);
        }
        if (materialFeature.blurBackgroundUrl != null && !materialFeature.blurBackgroundUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), materialFeature.blurBackgroundUrl);
        }
        if (materialFeature.webpCoverUrl != null && !materialFeature.webpCoverUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), materialFeature.webpCoverUrl);
        }
        // A 0 width or height is dropped even when the other dimension is set.
        if (materialFeature.videoWidth != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), materialFeature.videoWidth);
        }
        if (materialFeature.videoHeight != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), materialFeature.videoHeight);
        }
        if (materialFeature.likeCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), materialFeature.likeCount);
        }
        if (materialFeature.commentCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), materialFeature.commentCount);
        }
        if (materialFeature.source != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), materialFeature.source);
        }
        // An empty ruleId is omitted, matching the empty value parseFields stores for a missing
        // key.
        if (materialFeature.ruleId != null && !materialFeature.ruleId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), materialFeature.ruleId);
        }
        return json;
    }
}
