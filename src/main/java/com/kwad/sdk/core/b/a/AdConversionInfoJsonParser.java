/*
 * Converts AdInfo.AdConversionInfo to and from JSON. readFromJson fills the model field by field,
 * and writeToJson writes it back sparsely. parseJson and toJson are the JsonParser2 entry points;
 * they cast the generic JsonModel and delegate to these two. Every key and every fallback is
 * produced at call time by StringDecoder.decode. A field survives a round trip only if its read
 * and its write use the same decoded key. Nested lists and models are parsed by their own
 * parseJson and written through JsonUtils.
 */
package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdConversionInfoJsonParser implements JsonParser2 {

    /**
     * Overwrites every listed field of obj from object. A null object returns at once and leaves
     * obj unchanged. A null obj with a non-null object throws NullPointerException on the first
     * assignment.
     */
    public static void readFromJson(AdInfo.AdConversionInfo obj, JSONObject object) {
        if (object == null) {
            return;
        }
        obj.h5Url = object.optString(StringDecoder.decode(""));
        // optString reports a JSON null as the text null. That case, and a literal string null,
        // are folded into the empty string that a missing key also gives; the same guard follows
        // every string read below.
        if (JSONObject.NULL.toString().equals(obj.h5Url)) {
            obj.h5Url = "";
        }
        obj.h5Type = object.optInt(StringDecoder.decode(""));
        obj.deeplinkUrl = object.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(obj.deeplinkUrl)) {
            obj.deeplinkUrl = "";
        }
        // A new list replaces any earlier one, so repeated reads never accumulate entries. A
        // missing or non-array value leaves the list empty rather than null.
        obj.deeplinkConf = new ArrayList<>();
        JSONArray deeplinkConfArray = object.optJSONArray(StringDecoder.decode(""));
        if (deeplinkConfArray != null) {
            for (int i = 0; i < deeplinkConfArray.length(); i++) {
                // An item is built and added for every position, even when optJSONObject returns
                // null for a non-object entry. An array of 3 that holds one number therefore still
                // yields 3 items.
                AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItem = new AdInfo.AdConversionInfo.DeeplinkItemInfo();
                deeplinkItem.parseJson(deeplinkConfArray.optJSONObject(i));
                obj.deeplinkConf.add(deeplinkItem);
            }
        }
        obj.deeplinkExtra = object.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(obj.deeplinkExtra)) {
            obj.deeplinkExtra = "";
        }
        obj.appSecondConfirmationSwitch =
                object.optBoolean(StringDecoder.decode(""));
        obj.h5SecondConfirmationSwitch =
                object.optBoolean(StringDecoder.decode(""));
        obj.appDownloadUrl = object.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(obj.appDownloadUrl)) {
            obj.appDownloadUrl = "";
        }
        obj.marketUrl = object.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(obj.marketUrl)) {
            obj.marketUrl = "";
        }
        obj.supportThirdDownload =
                object.optInt(StringDecoder.decode(""));
        // When the key is missing or not convertible to int, optInt returns the decoded fallback
        // instead of 0. The timeout and limit fields further down follow the same pattern.
        obj.retryH5TimeStep = object.optInt(StringDecoder.decode(""),
                new Integer(StringDecoder.decode("")));
        obj.playableUrl = object.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(obj.playableUrl)) {
            obj.playableUrl = "";
        }
        // A fresh nested model is created before parsing, so playableStyleInfo is never null after
        // a read; when the key is absent, its parseJson is handed null.
        obj.playableStyleInfo = new AdInfo.PlayableStyleInfo();
        obj.playableStyleInfo.parseJson(object.optJSONObject(StringDecoder.decode("")));
        obj.liveServiceToken =
                object.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(obj.liveServiceToken)) {
            obj.liveServiceToken = "";
        }
        obj.liveVisitorId =
                object.optLong(StringDecoder.decode(""));
        obj.smallAppJumpInfo = new AdInfo.SmallAppJumpInfo();
        obj.smallAppJumpInfo.parseJson(object.optJSONObject(StringDecoder.decode("")));
        obj.webUriSourceType =
                object.optInt(StringDecoder.decode(""));
        obj.callbackUrl = object.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(obj.callbackUrl)) {
            obj.callbackUrl = "";
        }
        obj.callbackUrlInfo =
                object.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(obj.callbackUrlInfo)) {
            obj.callbackUrlInfo = "";
        }
        obj.blockCallbackIfSpam =
                object.optBoolean(StringDecoder.decode(""));
        obj.needDeeplinkReplaceAdapta =
                object.optBoolean(StringDecoder.decode(""));
        obj.interceptH5JumpAppMkt =
                object.optBoolean(StringDecoder.decode(""));
        obj.interceptH5JumpTimeOut = object.optInt(
                StringDecoder.decode(""), new Integer(StringDecoder.decode("")));
        obj.h5DeeplinkLimitedTimeMs = object.optInt(
                StringDecoder.decode(""), new Integer(StringDecoder.decode("")));
        obj.playableDeeplinkLimitedTimeMs = object.optInt(
                StringDecoder.decode(""), new Integer(StringDecoder.decode("")));
        obj.isSupportKeepPlaying =
                object.optBoolean(StringDecoder.decode(""));
        obj.keepPlayingBackOffTime =
                object.optLong(StringDecoder.decode(""),
                        new Long(StringDecoder.decode("")));
    }

    /**
     * Writes into the caller's object when one is given, adding or overwriting only these keys and
     * keeping any others, then returns that same object. A null target gets a new JSONObject.
     */
    public static JSONObject writeToJson(AdInfo.AdConversionInfo obj, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // Null or empty strings, zero ints and longs, and false booleans are skipped, because
        // readFromJson restores exactly those values for a missing key. For example, h5Type 0 adds
        // no key and reads back as 0.
        if (obj.h5Url != null && !obj.h5Url.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(""), obj.h5Url);
        }
        if (obj.h5Type != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(""), obj.h5Type);
        }
        if (obj.deeplinkUrl != null && !obj.deeplinkUrl.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(""), obj.deeplinkUrl);
        }
        // The list is passed on every call, empty or not, since it has no skip check.
        JsonUtils.putValue(object, StringDecoder.decode(""), obj.deeplinkConf);
        if (obj.deeplinkExtra != null && !obj.deeplinkExtra.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(""), obj.deeplinkExtra);
        }
        if (obj.appSecondConfirmationSwitch) {
            JsonUtils.putValue(object, StringDecoder.decode(""),
                    obj.appSecondConfirmationSwitch);
        }
        if (obj.h5SecondConfirmationSwitch) {
            JsonUtils.putValue(object, StringDecoder.decode(""),
                    obj.h5SecondConfirmationSwitch);
        }
        if (obj.appDownloadUrl != null && !obj.appDownloadUrl.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(""), obj.appDownloadUrl);
        }
        if (obj.marketUrl != null && !obj.marketUrl.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(""), obj.marketUrl);
        }
        if (obj.supportThirdDownload != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(""),
                    obj.supportThirdDownload);
        }
        // Written even when 0, because readFromJson gives a missing key the decoded fallback.
        // Skipping it would change the value on a round trip unless the two happen to match. The
        // same holds for the timeout, limit and back-off fields below.
        JsonUtils.putValue(object, StringDecoder.decode(""), obj.retryH5TimeStep);
        if (obj.playableUrl != null && !obj.playableUrl.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(""), obj.playableUrl);
        }
        // Nested models are always handed to JsonUtils.putJsonModel, with no null or empty check
        // here.
        JsonUtils.putJsonModel(object, StringDecoder.decode(""), obj.playableStyleInfo);
        if (obj.liveServiceToken != null && !obj.liveServiceToken.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(""), obj.liveServiceToken);
        }
        if (obj.liveVisitorId != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(""), obj.liveVisitorId);
        }
        JsonUtils.putJsonModel(object, StringDecoder.decode(""), obj.smallAppJumpInfo);
        if (obj.webUriSourceType != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(""), obj.webUriSourceType);
        }
        if (obj.callbackUrl != null && !obj.callbackUrl.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(""), obj.callbackUrl);
        }
        if (obj.callbackUrlInfo != null && !obj.callbackUrlInfo.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(""), obj.callbackUrlInfo);
        }
        if (obj.blockCallbackIfSpam) {
            JsonUtils.putValue(object, StringDecoder.decode(""), obj.blockCallbackIfSpam);
        }
        if (obj.needDeeplinkReplaceAdapta) {
            JsonUtils.putValue(object, StringDecoder.decode(""),
                    obj.needDeeplinkReplaceAdapta);
        }
        if (obj.interceptH5JumpAppMkt) {
            JsonUtils.putValue(object, StringDecoder.decode(""), obj.interceptH5JumpAppMkt);
        }
        JsonUtils.putValue(object, StringDecoder.decode(""), obj.interceptH5JumpTimeOut);
        JsonUtils.putValue(object, StringDecoder.decode(""), obj.h5DeeplinkLimitedTimeMs);
        JsonUtils.putValue(object, StringDecoder.decode(""), obj.playableDeeplinkLimitedTimeMs);
        if (obj.isSupportKeepPlaying) {
            JsonUtils.putValue(object, StringDecoder.decode(""), obj.isSupportKeepPlaying);
        }
        JsonUtils.putValue(object, StringDecoder.decode(""), obj.keepPlayingBackOffTime);
        return object;
    }

    /**
     * Casts the generic model to AdInfo.AdConversionInfo, so any other JsonModel type throws
     * ClassCastException before a field is read.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((AdInfo.AdConversionInfo) jsonModel, jsonObject);
    }

    /**
     * Uses the same cast; a null jsonObject yields a newly created result object.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((AdInfo.AdConversionInfo) jsonModel, jsonObject);
    }
}
