/*
 * Copies a SplashMonitorInfo to and from a flat JSONObject, one key per field, with each key
 * produced at run time by StringDecoder.decode. readSplashMonitorInfo fills the given object in
 * place from the JSON. writeSplashMonitorInfo adds the fields to a JSONObject, skipping zeros,
 * false and empty strings but always writing the four lists. Because optInt, optLong and
 * optBoolean default to 0 or false, a skipped scalar field reads back as the same value, so a
 * write followed by a read keeps those fields. parseJson and toJson are the JsonParser2 entry
 * points and only cast the model before delegating.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SplashMonitorInfoJsonParser implements JsonParser2 {
    /**
     * Overwrites the fields of splashMonitorInfo from json. With a null json it returns at once,
     * and the object, lists included, keeps what it held before. Otherwise missing keys become 0,
     * false or the empty string through the opt defaults, so one call sets every field it reads,
     * not just the ones present.
     */
    public static void readSplashMonitorInfo(SplashMonitorInfo splashMonitorInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each key is decoded again on every call, and the reader and writer decode their keys
        // separately. Each field's key must therefore decode to the same text on both sides for a
        // round trip to work.
        splashMonitorInfo.status = json.optInt(StringDecoder.decode(""));
        splashMonitorInfo.type = json.optInt(StringDecoder.decode(""));
        splashMonitorInfo.preloadId = json.optString(StringDecoder.decode(""));
        // optString turns an explicit JSON null into the text of JSONObject.NULL, so that text is
        // mapped back to the empty string. preloadId is therefore never null after a read.
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.preloadId)) {
            splashMonitorInfo.preloadId = "";
        }
        splashMonitorInfo.checkStatus = json.optInt(StringDecoder.decode(""));
        splashMonitorInfo.loadDataTime = json.optLong(StringDecoder.decode(""));
        splashMonitorInfo.beforeLoadDataTime = json.optLong(StringDecoder.decode(""));
        splashMonitorInfo.checkDataTime = json.optLong(StringDecoder.decode(""));
        splashMonitorInfo.loadAndCheckDataTime = json.optLong(StringDecoder.decode(""));
        splashMonitorInfo.costTime = json.optLong(StringDecoder.decode(""));
        // The list is replaced before the array is looked up, so a missing or non-array value
        // leaves an empty list rather than entries from an earlier read.
        splashMonitorInfo.ids = new ArrayList<>();
        JSONArray idsArray = json.optJSONArray(StringDecoder.decode(""));
        if (idsArray != null) {
            for (int i = 0; i < idsArray.length(); i++) {
                // Elements are cast, not converted. A JSON-absent element adds null, and an
                // element that is not a String makes the cast throw, which ends the read with the
                // later fields not yet set.
                splashMonitorInfo.ids.add((String) idsArray.opt(i));
            }
        }
        splashMonitorInfo.count = json.optInt(StringDecoder.decode(""));
        splashMonitorInfo.cacheValidTime = json.optLong(StringDecoder.decode(""));
        splashMonitorInfo.size = json.optLong(StringDecoder.decode(""));
        splashMonitorInfo.url = json.optString(StringDecoder.decode(""));
        // Same null-text mapping as preloadId. A JSON null url therefore becomes empty, and the
        // writer then leaves the key out.
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.url)) {
            splashMonitorInfo.url = "";
        }
        splashMonitorInfo.creativeId = json.optLong(StringDecoder.decode(""));
        splashMonitorInfo.materialType = json.optInt(StringDecoder.decode(""));
        splashMonitorInfo.totalCount = json.optInt(StringDecoder.decode(""));
        // creativeIds and preloadIds follow the same steps as ids: a fresh list first, then one
        // cast String per array element.
        splashMonitorInfo.creativeIds = new ArrayList<>();
        JSONArray creativeIdsArray = json.optJSONArray(StringDecoder.decode(""));
        if (creativeIdsArray != null) {
            for (int i = 0; i < creativeIdsArray.length(); i++) {
                splashMonitorInfo.creativeIds.add((String) creativeIdsArray.opt(i));
            }
        }
        splashMonitorInfo.preloadIds = new ArrayList<>();
        JSONArray preloadIdsArray = json.optJSONArray(StringDecoder.decode(""));
        if (preloadIdsArray != null) {
            for (int i = 0; i < preloadIdsArray.length(); i++) {
                splashMonitorInfo.preloadIds.add((String) preloadIdsArray.opt(i));
            }
        }
        splashMonitorInfo.posId = json.optLong(StringDecoder.decode(""));
        splashMonitorInfo.viewSource = json.optInt(StringDecoder.decode(""));
        splashMonitorInfo.elementTypes = new ArrayList<>();
        JSONArray elementTypesArray = json.optJSONArray(StringDecoder.decode(""));
        if (elementTypesArray != null) {
            for (int i = 0; i < elementTypesArray.length(); i++) {
                // The cast accepts only Integer instances, so every element of this array must
                // already be held as an Integer.
                splashMonitorInfo.elementTypes.add((Integer) elementTypesArray.opt(i));
            }
        }
        splashMonitorInfo.interactiveStyle = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.interactiveStyle)) {
            splashMonitorInfo.interactiveStyle = "";
        }
        splashMonitorInfo.interactivityDefaultStyle = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.interactivityDefaultStyle)) {
            splashMonitorInfo.interactivityDefaultStyle = "";
        }
        splashMonitorInfo.showEndTime = json.optLong(StringDecoder.decode(""));
        splashMonitorInfo.isRotateComposeTimeout = json.optBoolean(StringDecoder.decode(""));
        splashMonitorInfo.tkDefaultTimeout = json.optLong(StringDecoder.decode(""));
        splashMonitorInfo.soSource = json.optInt(StringDecoder.decode(""));
        splashMonitorInfo.soLoadTime = json.optLong(StringDecoder.decode(""));
        splashMonitorInfo.offlineSource = json.optInt(StringDecoder.decode(""));
        splashMonitorInfo.offlineLoadTime = json.optLong(StringDecoder.decode(""));
        splashMonitorInfo.tkFileLoadTime = json.optLong(StringDecoder.decode(""));
        splashMonitorInfo.tkInitTime = json.optLong(StringDecoder.decode(""));
        splashMonitorInfo.tkRenderTime = json.optLong(StringDecoder.decode(""));
        splashMonitorInfo.nativeLoadTime = json.optLong(StringDecoder.decode(""));
        splashMonitorInfo.isWebTimeout = json.optBoolean(StringDecoder.decode(""));
        splashMonitorInfo.webLoadTime = json.optLong(StringDecoder.decode(""));
        splashMonitorInfo.templateId = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.templateId)) {
            splashMonitorInfo.templateId = "";
        }
        splashMonitorInfo.templateVersionCode = json.optInt(StringDecoder.decode(""));
        splashMonitorInfo.tkTotalTime = json.optLong(StringDecoder.decode(""));
        splashMonitorInfo.actionType = json.optInt(StringDecoder.decode(""));
        splashMonitorInfo.callbackType = json.optInt(StringDecoder.decode(""));
        splashMonitorInfo.tkRenderType = json.optLong(StringDecoder.decode(""));
        splashMonitorInfo.loadProcessType = json.optLong(StringDecoder.decode(""));
    }

    /**
     * Writes the non-default fields into json, creating a new JSONObject when json is null, and
     * returns the object written to. A caller-supplied json keeps its other keys. A key set by an
     * earlier write is not removed when the field is now zero, so reusing one JSONObject carries
     * the earlier value forward.
     */
    public static JSONObject writeSplashMonitorInfo(SplashMonitorInfo splashMonitorInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is skipped because the reader turns an absent key back into 0. For example, status
        // 0 yields no key, and reading that JSON sets status to 0 again.
        if (splashMonitorInfo.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.status);
        }
        if (splashMonitorInfo.type != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.type);
        }
        // Null and empty strings are both omitted, and the reader maps an absent key to the empty
        // string, so a null preloadId comes back as empty, not null.
        if (splashMonitorInfo.preloadId != null && !splashMonitorInfo.preloadId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.preloadId);
        }
        if (splashMonitorInfo.checkStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.checkStatus);
        }
        if (splashMonitorInfo.loadDataTime != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.loadDataTime);
        }
        if (splashMonitorInfo.beforeLoadDataTime != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.beforeLoadDataTime);
        }
        if (splashMonitorInfo.checkDataTime != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.checkDataTime);
        }
        if (splashMonitorInfo.loadAndCheckDataTime != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.loadAndCheckDataTime);
        }
        if (splashMonitorInfo.costTime != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.costTime);
        }
        // The lists are written with no check, so the key is set even for an empty list. What
        // happens with a null list depends on JsonUtils.putValue.
        JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.ids);
        if (splashMonitorInfo.count != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.count);
        }
        if (splashMonitorInfo.cacheValidTime != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.cacheValidTime);
        }
        if (splashMonitorInfo.size != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.size);
        }
        if (splashMonitorInfo.url != null && !splashMonitorInfo.url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.url);
        }
        if (splashMonitorInfo.creativeId != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.creativeId);
        }
        if (splashMonitorInfo.materialType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.materialType);
        }
        if (splashMonitorInfo.totalCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.totalCount);
        }
        JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.creativeIds);
        JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.preloadIds);
        if (splashMonitorInfo.posId != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.posId);
        }
        if (splashMonitorInfo.viewSource != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.viewSource);
        }
        JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.elementTypes);
        if (splashMonitorInfo.interactiveStyle != null && !splashMonitorInfo.interactiveStyle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.interactiveStyle);
        }
        if (splashMonitorInfo.interactivityDefaultStyle != null && !splashMonitorInfo.interactivityDefaultStyle.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.interactivityDefaultStyle);
        }
        if (splashMonitorInfo.showEndTime != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.showEndTime);
        }
        // Booleans are written only when true, since an absent key reads back as false.
        if (splashMonitorInfo.isRotateComposeTimeout) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.isRotateComposeTimeout);
        }
        if (splashMonitorInfo.tkDefaultTimeout != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.tkDefaultTimeout);
        }
        if (splashMonitorInfo.soSource != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.soSource);
        }
        if (splashMonitorInfo.soLoadTime != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.soLoadTime);
        }
        if (splashMonitorInfo.offlineSource != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.offlineSource);
        }
        if (splashMonitorInfo.offlineLoadTime != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.offlineLoadTime);
        }
        if (splashMonitorInfo.tkFileLoadTime != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.tkFileLoadTime);
        }
        if (splashMonitorInfo.tkInitTime != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.tkInitTime);
        }
        if (splashMonitorInfo.tkRenderTime != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.tkRenderTime);
        }
        if (splashMonitorInfo.nativeLoadTime != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.nativeLoadTime);
        }
        if (splashMonitorInfo.isWebTimeout) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.isWebTimeout);
        }
        if (splashMonitorInfo.webLoadTime != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.webLoadTime);
        }
        if (splashMonitorInfo.templateId != null && !splashMonitorInfo.templateId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.templateId);
        }
        if (splashMonitorInfo.templateVersionCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.templateVersionCode);
        }
        if (splashMonitorInfo.tkTotalTime != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.tkTotalTime);
        }
        if (splashMonitorInfo.actionType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.actionType);
        }
        if (splashMonitorInfo.callbackType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.callbackType);
        }
        if (splashMonitorInfo.tkRenderType != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.tkRenderType);
        }
        if (splashMonitorInfo.loadProcessType != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), splashMonitorInfo.loadProcessType);
        }
        // Returns the object that was filled, either the argument or the one created above.
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        // The cast requires the model to be a SplashMonitorInfo; any other JsonModel throws
        // ClassCastException before a field is read.
        readSplashMonitorInfo((SplashMonitorInfo) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return writeSplashMonitorInfo((SplashMonitorInfo) object, json);
    }
}
