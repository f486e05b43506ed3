/*
 * Converts an AdInfo.AdBaseInfo to and from a flat JSONObject, with every key produced at call
 * time by StringDecoder.a. parseJson and toJson are the JsonParser2 entry points; they only cast
 * the model and hand off to the two static methods. Parsing overwrites each field it reads with
 * the value found or a default. Building skips zero, empty and false values, so parsing its output
 * gives those same defaults back. The two methods must use the same key for a field, and the
 * nested ABParams travels as a JSON string in both directions.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no state, so one instance can serve any number of models.
 */
public final class AdBaseInfoJsonParser2 implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonData) {
        // The cast throws ClassCastException for any model that is not an AdBaseInfo; a null
        // jsonData is passed on and ignored by the parser.
        parseAdBaseInfo((AdInfo.AdBaseInfo) jsonModel, jsonData);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Returns the object it was given when that is non-null, otherwise a newly created one.
        return buildAdBaseInfoJson((AdInfo.AdBaseInfo) jsonModel, jsonObject);
    }

    /**
     * Reads each field in turn from jsonData into adBaseInfo. optInt and optLong give 0, and
     * optBoolean gives false, when a key is missing or its value can't be converted. So a missing
     * key resets the field rather than keeping its previous value.
     */
    public static void parseAdBaseInfo(AdInfo.AdBaseInfo adBaseInfo, JSONObject jsonData) {
        // A null object leaves every field of adBaseInfo as it was, unlike a present but empty
        // object, which resets them all to defaults.
        if (jsonData == null) {
            return;
        }
        adBaseInfo.creativeId = jsonData.optLong(StringDecoder.a(""));
        adBaseInfo.adSourceType = jsonData.optInt(StringDecoder.a(""));
        adBaseInfo.liveStreamId = jsonData.optString(StringDecoder.a(""));
        // optString returns the text "null" when the key holds JSON null, so this turns it into
        // the empty string. The same check follows every string field below, and it also blanks a
        // genuine string value spelled that way.
        if (JSONObject.NULL.toString().equals(adBaseInfo.liveStreamId)) {
            adBaseInfo.liveStreamId = "";
        }
        adBaseInfo.roiType = jsonData.optInt(StringDecoder.a(""));
        adBaseInfo.liveDisplayWatchingCount = jsonData.optLong(StringDecoder.a(""));
        adBaseInfo.universeLiveType = jsonData.optInt(StringDecoder.a(""));
        adBaseInfo.viewCount = jsonData.optLong(StringDecoder.a(""));
        adBaseInfo.sdkExtraData = jsonData.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.sdkExtraData)) {
            adBaseInfo.sdkExtraData = "";
        }
        adBaseInfo.adDescription = jsonData.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adDescription)) {
            adBaseInfo.adDescription = "";
        }
        adBaseInfo.installAppLabel = jsonData.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.installAppLabel)) {
            adBaseInfo.installAppLabel = "";
        }
        adBaseInfo.openAppLabel = jsonData.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.openAppLabel)) {
            adBaseInfo.openAppLabel = "";
        }
        adBaseInfo.adMarkIcon = jsonData.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adMarkIcon)) {
            adBaseInfo.adMarkIcon = "";
        }
        adBaseInfo.adGrayMarkIcon = jsonData.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adGrayMarkIcon)) {
            adBaseInfo.adGrayMarkIcon = "";
        }
        adBaseInfo.adSourceDescription = jsonData.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adSourceDescription)) {
            adBaseInfo.adSourceDescription = "";
        }
        adBaseInfo.adOperationType = jsonData.optInt(StringDecoder.a(""));
        adBaseInfo.adActionDescription = jsonData.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adActionDescription)) {
            adBaseInfo.adActionDescription = "";
        }
        adBaseInfo.adActionBarColor = jsonData.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adActionBarColor)) {
            adBaseInfo.adActionBarColor = "";
        }
        adBaseInfo.adShowDuration = jsonData.optInt(StringDecoder.a(""));
        adBaseInfo.appName = jsonData.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appName)) {
            adBaseInfo.appName = "";
        }
        adBaseInfo.realAppName = jsonData.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.realAppName)) {
            adBaseInfo.realAppName = "";
        }
        adBaseInfo.appIconUrl = jsonData.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appIconUrl)) {
            adBaseInfo.appIconUrl = "";
        }
        adBaseInfo.appPackageName = jsonData.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appPackageName)) {
            adBaseInfo.appPackageName = "";
        }
        adBaseInfo.appScore = jsonData.optInt(StringDecoder.a(""));
        adBaseInfo.appDownloadCountDesc = jsonData.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appDownloadCountDesc)) {
            adBaseInfo.appDownloadCountDesc = "";
        }
        adBaseInfo.appCategory = jsonData.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appCategory)) {
            adBaseInfo.appCategory = "";
        }
        adBaseInfo.appVersion = jsonData.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appVersion)) {
            adBaseInfo.appVersion = "";
        }
        adBaseInfo.corporationName = jsonData.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.corporationName)) {
            adBaseInfo.corporationName = "";
        }
        // Long fields are read with optLong, so a value such as 3000000000 keeps its size instead
        // of overflowing as it would through optInt.
        adBaseInfo.packageSize = jsonData.optLong(StringDecoder.a(""));
        // A new list replaces the old one on each parse, so a missing or non-array value leaves it
        // empty rather than stale.
        adBaseInfo.appImageUrl = new ArrayList<>();
        JSONArray appImageUrlArray = jsonData.optJSONArray(StringDecoder.a(""));
        if (appImageUrlArray != null) {
            for (int i = 0; i < appImageUrlArray.length(); i++) {
                // Each element is cast to String, so the array is expected to hold only JSON
                // strings.
                adBaseInfo.appImageUrl.add((String) appImageUrlArray.opt(i));
            }
        }
        // A fresh MaterialSize is built even when the nested object is absent; its own parseJson
        // then receives null and decides what that means.
        adBaseInfo.appImageSize = new AdInfo.MaterialSize();
        adBaseInfo.appImageSize.parseJson(jsonData.optJSONObject(StringDecoder.a("")));
        adBaseInfo.appDescription = jsonData.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appDescription)) {
            adBaseInfo.appDescription = "";
        }
        adBaseInfo.enableSkipAd = jsonData.optInt(StringDecoder.a(""));
        // The fallback is parsed from a decoded string on every call and used when the key is
        // missing or not numeric. new Integer throws NumberFormatException out of this method if
        // that string is not a valid integer; the same holds for the three lines below.
        adBaseInfo.adCacheSwitch = jsonData.optInt(StringDecoder.a(""), new Integer(StringDecoder.a("")));
        adBaseInfo.adCacheSecond = jsonData.optLong(StringDecoder.a(""), new Long(StringDecoder.a("")));
        adBaseInfo.adCacheStrategy = jsonData.optInt(StringDecoder.a(""), new Integer(StringDecoder.a("")));
        adBaseInfo.adCacheSize = jsonData.optInt(StringDecoder.a(""), new Integer(StringDecoder.a("")));
        adBaseInfo.adRolloutSize = jsonData.optInt(StringDecoder.a(""));
        adBaseInfo.skipSecond = jsonData.optInt(StringDecoder.a(""));
        // optInt truncates a fractional value, for example 12.7 is stored as 12.
        adBaseInfo.ecpm = jsonData.optInt(StringDecoder.a(""));
        adBaseInfo.videoPlayedNS = jsonData.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.videoPlayedNS)) {
            adBaseInfo.videoPlayedNS = "";
        }
        adBaseInfo.videoPlayedNSConfig = jsonData.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.videoPlayedNSConfig)) {
            adBaseInfo.videoPlayedNSConfig = "";
        }
        adBaseInfo.productName = jsonData.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.productName)) {
            adBaseInfo.productName = "";
        }
        // mABParams is reset before the attempt so it is non-null after parsing, which
        // buildAdBaseInfoJson relies on when it calls toJson.
        adBaseInfo.mABParams = new ABParams();
        try {
            // The value is a JSON document held as a string. A missing key gives an empty string,
            // new JSONObject then throws, and the catch keeps the default ABParams. The catch also
            // swallows any exception from ABParams.parseJson, which may leave it partly filled.
            JSONObject abParamsJSONObj = new JSONObject(jsonData.optString(StringDecoder.a("")));
            adBaseInfo.mABParams.parseJson(abParamsJSONObj);
        } catch (Exception ignored) {
        }
        adBaseInfo.showUrl = jsonData.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.showUrl)) {
            adBaseInfo.showUrl = "";
        }
        adBaseInfo.clickUrl = jsonData.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.clickUrl)) {
            adBaseInfo.clickUrl = "";
        }
        adBaseInfo.convUrl = jsonData.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(adBaseInfo.convUrl)) {
            adBaseInfo.convUrl = "";
        }
        adBaseInfo.adAttributeType = jsonData.optInt(StringDecoder.a(""));
        // As with appImageSize, the H5Config is replaced even when the nested object is missing.
        adBaseInfo.apiExpParam = new AdInfo.H5Config();
        adBaseInfo.apiExpParam.parseJson(jsonData.optJSONObject(StringDecoder.a("")));
        adBaseInfo.taskType = jsonData.optInt(StringDecoder.a(""));
        adBaseInfo.campaignType = jsonData.optInt(StringDecoder.a(""));
        adBaseInfo.itemType = jsonData.optInt(StringDecoder.a(""));
        adBaseInfo.industryFirstLevelId = jsonData.optInt(StringDecoder.a(""));
        // optBoolean also accepts the strings true and false in any letter case; any other value
        // gives false.
        adBaseInfo.extraClickReward = jsonData.optBoolean(StringDecoder.a(""));
        adBaseInfo.enableClientProofreadTime = jsonData.optBoolean(StringDecoder.a(""));
    }

    /**
     * Writes adBaseInfo into paramsObj, creating one when it is null, and returns it. Most fields
     * are written only when non-zero, non-empty or true, since the parser restores 0, the empty
     * string and false for an absent key. Nothing is removed, so keys already in paramsObj for
     * skipped fields stay as they were.
     */
    public static JSONObject buildAdBaseInfoJson(AdInfo.AdBaseInfo adBaseInfo, JSONObject paramsObj) {
        if (paramsObj == null) {
            paramsObj = new JSONObject();
        }
        // For example, a creativeId of 0 writes no key, and parseAdBaseInfo reads the missing key
        // back as 0, so the value survives a round trip.
        if (adBaseInfo.creativeId != 0) {
            JsonUtils.putValue(paramsObj, StringDecoder.a(""), adBaseInfo.creativeId);
        }
        if (adBaseInfo.adSourceType != 0) {
            JsonUtils.putValue(paramsObj, StringDecoder.a(""), adBaseInfo.adSourceType);
        }
        // Strings are skipped when null or empty, so a null string is written as absent and comes
        // back as the empty string after parsing.
        if (adBaseInfo.liveStreamId != null && !adBaseInfo.liveStreamId.equals("")) {
            JsonUtils.putValue(paramsObj,
                    StringDecoder.a(""), adBaseInfo.liveStreamId);
        }
        if (adBaseInfo.roiType != 0) {
            JsonUtils.putValue(paramsObj, StringDecoder.a(""), adBaseInfo.roiType);
        }
        if (adBaseInfo.liveDisplayWatchingCount != 0) {
            JsonUtils.putValue(paramsObj, StringDecoder.a(""), adBaseInfo.liveDisplayWatchingCount);
        }
        if (adBaseInfo.universeLiveType != 0) {
            JsonUtils.putValue(paramsObj, StringDecoder.a(""), adBaseInfo.universeLiveType);
        }
        if (adBaseInfo.viewCount != 0) {
            JsonUtils.putValue(paramsObj, StringDecoder.a(""), adBaseInfo.viewCount);
        }
        if (adBaseInfo.sdkExtraData != null && !adBaseInfo.sdkExtraData.equals("")) {
            JsonUtils.putValue(paramsObj,
                    StringDecoder.a(""), adBaseInfo.sdkExtraData);
        }
        if (adBaseInfo.adDescription != null && !adBaseInfo.adDescription.equals("")) {
            JsonUtils.putValue(paramsObj,
                    StringDecoder.a(""), adBaseInfo.adDescription);
        }
        if (adBaseInfo.installAppLabel != null && !adBaseInfo.installAppLabel.equals("")) {
            JsonUtils.putValue(paramsObj,
                    StringDecoder.a(""), adBaseInfo.installAppLabel);
        }
        if (adBaseInfo.openAppLabel != null && !adBaseInfo.openAppLabel.equals("")) {
            JsonUtils.putValue(paramsObj,
                    StringDecoder.a(""), adBaseInfo.openAppLabel);
        }
        if (adBaseInfo.adMarkIcon != null && !adBaseInfo.adMarkIcon.equals("")) {
            JsonUtils.putValue(paramsObj,
                    StringDecoder.a(""), adBaseInfo.adMarkIcon);
        }
        if (adBaseInfo.adGrayMarkIcon != null && !adBaseInfo.adGrayMarkIcon.equals("")) {
            JsonUtils.putValue(paramsObj,
                    StringDecoder.a(""), adBaseInfo.adGrayMarkIcon);
        }
        if (adBaseInfo.adSourceDescription != null && !adBaseInfo.adSourceDescription.equals("")) {
            JsonUtils.putValue(paramsObj,
                    StringDecoder.a(""), adBaseInfo.adSourceDescription);
        }
        if (adBaseInfo.adOperationType != 0) {
            JsonUtils.putValue(paramsObj, StringDecoder.a(""), adBaseInfo.adOperationType);
        }
        if (adBaseInfo.adActionDescription != null && !adBaseInfo.adActionDescription.equals("")) {
            JsonUtils.putValue(paramsObj,
                    StringDecoder.a(""), adBaseInfo.adActionDescription);
        }
        if (adBaseInfo.adActionBarColor != null && !adBaseInfo.adActionBarColor.equals("")) {
            JsonUtils.putValue(paramsObj,
                    StringDecoder.a(""), adBaseInfo.adActionBarColor);
        }
        if (adBaseInfo.adShowDuration != 0) {
            JsonUtils.putValue(paramsObj, StringDecoder.a(""), adBaseInfo.adShowDuration);
        }
        if (adBaseInfo.appName != null && !adBaseInfo.appName.equals("")) {
            JsonUtils.putValue(paramsObj, StringDecoder.a(""), adBaseInfo.appName);
        }
        if (adBaseInfo.realAppName != null && !adBaseInfo.realAppName.equals("")) {
            JsonUtils.putValue(paramsObj, StringDecoder.a(""), adBaseInfo.realAppName);
        }
        if (adBaseInfo.appIconUrl != null && !adBaseInfo.appIconUrl.equals("")) {
            JsonUtils.putValue(paramsObj, StringDecoder.a(""), adBaseInfo.appIconUrl);
        }
        if (adBaseInfo.appPackageName != null && !adBaseInfo.appPackageName.equals("")) {
            JsonUtils.putValue(paramsObj,
                    StringDecoder.a(""), adBaseInfo.appPackageName);
        }
        if (adBaseInfo.appScore != 0) {
            JsonUtils.putValue(paramsObj, StringDecoder.a(""), adBaseInfo.appScore);
        }
        if (adBaseInfo.appDownloadCountDesc != null && !adBaseInfo.appDownloadCountDesc.equals("")) {
            JsonUtils.putValue(paramsObj,
                    StringDecoder.a(""), adBaseInfo.appDownloadCountDesc);
        }
        if (adBaseInfo.appCategory != null && !adBaseInfo.appCategory.equals("")) {
            JsonUtils.putValue(paramsObj, StringDecoder.a(""), adBaseInfo.appCategory);
        }
        if (adBaseInfo.appVersion != null && !adBaseInfo.appVersion.equals("")) {
            JsonUtils.putValue(paramsObj, StringDecoder.a(""), adBaseInfo.appVersion);
        }
        if (adBaseInfo.corporationName != null && !adBaseInfo.corporationName.equals("")) {
            JsonUtils.putValue(paramsObj,
                    StringDecoder.a(""), adBaseInfo.corporationName);
        }
        if (adBaseInfo.packageSize != 0) {
            JsonUtils.putValue(paramsObj, StringDecoder.a(""), adBaseInfo.packageSize);
        }
        // The list here and the nested models here and at apiExpParam are handed to JsonUtils
        // unchecked, so how a null field is written depends on JsonUtils.
        JsonUtils.putValue(paramsObj,
                StringDecoder.a(""), adBaseInfo.appImageUrl);
        JsonUtils.putModel(paramsObj,
                StringDecoder.a(""), adBaseInfo.appImageSize);
        if (adBaseInfo.appDescription != null && !adBaseInfo.appDescription.equals("")) {
            JsonUtils.putValue(paramsObj,
                    StringDecoder.a(""), adBaseInfo.appDescription);
        }
        if (adBaseInfo.enableSkipAd != 0) {
            JsonUtils.putValue(paramsObj, StringDecoder.a(""), adBaseInfo.enableSkipAd);
        }
        // These four are written even when zero because their parse defaults come from decoded
        // strings rather than 0. Omitting a 0 here would make the parser substitute that default,
        // so writing it keeps the value through a round trip.
        JsonUtils.putValue(paramsObj, StringDecoder.a(""), adBaseInfo.adCacheSwitch);
        JsonUtils.putValue(paramsObj, StringDecoder.a(""), adBaseInfo.adCacheSecond);
        JsonUtils.putValue(paramsObj, StringDecoder.a(""), adBaseInfo.adCacheStrategy);
        JsonUtils.putValue(paramsObj, StringDecoder.a(""), adBaseInfo.adCacheSize);
        if (adBaseInfo.adRolloutSize != 0) {
            JsonUtils.putValue(paramsObj, StringDecoder.a(""), adBaseInfo.adRolloutSize);
        }
        if (adBaseInfo.skipSecond != 0) {
            JsonUtils.putValue(paramsObj, StringDecoder.a(""), adBaseInfo.skipSecond);
        }
        if (adBaseInfo.ecpm != 0) {
            JsonUtils.putValue(paramsObj, StringDecoder.a(""), adBaseInfo.ecpm);
        }
        if (adBaseInfo.videoPlayedNS != null && !adBaseInfo.videoPlayedNS.equals("")) {
            JsonUtils.putValue(paramsObj,
                    StringDecoder.a(""), adBaseInfo.videoPlayedNS);
        }
        if (adBaseInfo.videoPlayedNSConfig != null && !adBaseInfo.videoPlayedNSConfig.equals("")) {
            JsonUtils.putValue(paramsObj,
                    StringDecoder.a(""), adBaseInfo.videoPlayedNSConfig);
        }
        if (adBaseInfo.productName != null && !adBaseInfo.productName.equals("")) {
            JsonUtils.putValue(paramsObj,
                    StringDecoder.a(""), adBaseInfo.productName);
        }
        // Stored as the string form of the ABParams JSON, matching the parser's new
        // JSONObject(optString(...)). mABParams must be non-null here or this throws
        // NullPointerException; that holds after parseAdBaseInfo.
        JsonUtils.putValue(paramsObj,
                StringDecoder.a(""), adBaseInfo.mABParams.toJson().toString());
        if (adBaseInfo.showUrl != null && !adBaseInfo.showUrl.equals("")) {
            JsonUtils.putValue(paramsObj, StringDecoder.a(""), adBaseInfo.showUrl);
        }
        if (adBaseInfo.clickUrl != null && !adBaseInfo.clickUrl.equals("")) {
            JsonUtils.putValue(paramsObj, StringDecoder.a(""), adBaseInfo.clickUrl);
        }
        if (adBaseInfo.convUrl != null && !adBaseInfo.convUrl.equals("")) {
            JsonUtils.putValue(paramsObj, StringDecoder.a(""), adBaseInfo.convUrl);
        }
        if (adBaseInfo.adAttributeType != 0) {
            JsonUtils.putValue(paramsObj, StringDecoder.a(""), adBaseInfo.adAttributeType);
        }
        JsonUtils.putModel(paramsObj, StringDecoder.a(""), adBaseInfo.apiExpParam);
        if (adBaseInfo.taskType != 0) {
            JsonUtils.putValue(paramsObj, StringDecoder.a(""), adBaseInfo.taskType);
        }
        if (adBaseInfo.campaignType != 0) {
            JsonUtils.putValue(paramsObj, StringDecoder.a(""), adBaseInfo.campaignType);
        }
        if (adBaseInfo.itemType != 0) {
            JsonUtils.putValue(paramsObj, StringDecoder.a(""), adBaseInfo.itemType);
        }
        if (adBaseInfo.industryFirstLevelId != 0) {
            JsonUtils.putValue(paramsObj,
                    StringDecoder.a(""), adBaseInfo.industryFirstLevelId);
        }
        // Booleans are written only when true, as an absent key parses back to false.
        if (adBaseInfo.extraClickReward) {
            JsonUtils.putValue(paramsObj,
                    StringDecoder.a(""), adBaseInfo.extraClickReward);
        }
        if (adBaseInfo.enableClientProofreadTime) {
            JsonUtils.putValue(paramsObj, StringDecoder.a(""),
                    adBaseInfo.enableClientProofreadTime);
        }
        return paramsObj;
    }
}
