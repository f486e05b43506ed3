/*
 * Converts a FeedPageInfo feed-load record to and from a JSONObject, with every key produced at
 * run time by StringDecoder. The parser fills the record field by field, turns JSON null strings
 * into empty text, and rebuilds the material list from a nested array. The writer emits only
 * non-zero numbers and non-empty strings, then always adds the list. The two JsonParser2 overrides
 * cast the generic model and hand off to these static methods, so passing any other model type
 * throws ClassCastException.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FeedPageInfoJsonConverter
        implements JsonParser2 {
    /**
     * A null json returns at once and leaves the target with whatever values it already had. A key
     * that is missing or not numeric reads as 0 through optInt and optLong. Because the writer
     * drops zeros, a round trip still gives back the same numbers.
     */
    public static void parseFeedPageInfo(FeedPageInfo target, JSONObject json) {
        if (json == null) {
            return;
        }
        target.status = json.optInt(StringDecoder.decode(""));
        target.loadStatus = json.optInt(StringDecoder.decode(""));
        target.adNum = json.optInt(StringDecoder.decode(""));
        target.type = json.optInt(StringDecoder.decode(""));
        target.loadType = json.optLong(StringDecoder.decode(""));
        target.loadDataDuration = json.optLong(StringDecoder.decode(""));
        target.resourceLoadDuration = json.optLong(StringDecoder.decode(""));
        target.materialType = json.optInt(StringDecoder.decode(""));
        target.materialUrl = json.optString(StringDecoder.decode(""));
        // optString returns the text "null" when the key holds JSON null, and this check turns
        // that into "". The writer's non-empty test then skips the field. A real string value
        // "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(target.materialUrl)) {
            target.materialUrl = "";
        }
        target.renderDuration = json.optLong(StringDecoder.decode(""));
        target.renderType = json.optInt(StringDecoder.decode(""));
        target.expectedRenderType = json.optInt(StringDecoder.decode(""));
        target.convertDuration = json.optLong(StringDecoder.decode(""));
        target.extMsg = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(target.extMsg)) {
            target.extMsg = "";
        }
        target.abParams = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(target.abParams)) {
            target.abParams = "";
        }
        target.callbackType = json.optInt(StringDecoder.decode(""));

        // A new list replaces the old one on every non-null parse, so entries from an earlier
        // parse never survive. When the key is missing or not an array, the record ends up with an
        // empty list.
        target.materialInfoList = new ArrayList();
        JSONArray materialInfoListJSONArray = json.optJSONArray(StringDecoder.decode(""));
        if (materialInfoListJSONArray != null) {
            for (int i = 0; i < materialInfoListJSONArray.length(); i++) {
                // Each array slot adds one MaterialInfo, even when optJSONObject gives null
                // because that slot is not an object. The list length therefore always equals the
                // array length.
                FeedPageInfo.MaterialInfo adJsonParser = new FeedPageInfo.MaterialInfo();
                adJsonParser.parseJson(materialInfoListJSONArray.optJSONObject(i));
                target.materialInfoList.add(adJsonParser);
            }
        }
    }

    /**
     * When json is non-null, fields are written into that same object and it is returned;
     * otherwise a new object is made. Example: status 3 with loadStatus 0 writes only the status
     * key, and the later parse reads loadStatus back as 0.
     */
    public static JSONObject toFeedPageInfoJson(FeedPageInfo target, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (target.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.status);
        }
        if (target.loadStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.loadStatus);
        }
        if (target.adNum != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.adNum);
        }
        if (target.type != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.type);
        }
        if (target.loadType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.loadType);
        }
        if (target.loadDataDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.loadDataDuration);
        }
        if (target.resourceLoadDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.resourceLoadDuration);
        }
        if (target.materialType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.materialType);
        }
        if (target.materialUrl != null &&
                !target.materialUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.materialUrl);
        }
        if (target.renderDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.renderDuration);
        }
        if (target.renderType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.renderType);
        }
        if (target.expectedRenderType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.expectedRenderType);
        }
        if (target.convertDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.convertDuration);
        }
        if (target.extMsg != null &&
                !target.extMsg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.extMsg);
        }
        if (target.abParams != null &&
                !target.abParams.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.abParams);
        }
        if (target.callbackType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), target.callbackType);
        }
        // Unlike the scalar fields, the list has no null or empty check. How an empty or null list
        // is stored depends on JsonUtils.putValue.
        JsonUtils.putValue(json, StringDecoder.decode(""), target.materialInfoList);
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        parseFeedPageInfo((FeedPageInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return toFeedPageInfoJson((FeedPageInfo) object, json);
    }
}
