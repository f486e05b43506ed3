/*
 * Converts AdTemplate, the largest model here, to and from JSON, with each field under its own
 * decoded key. readFromJson reads scalars with the opt methods and turns the text null into an
 * empty string. It rebuilds adInfoList from an array of AdInfo objects, and gives fresh SceneImpl,
 * VideoPlayerStatus, PageInfo, AdStatusInfo and AdVideoPreCacheConfig instances the chance to
 * parse their own nested objects. writeToJson leaves out fields at 0, false or empty, except four
 * that the reader defaults to a decoded fallback. parseJson and toJson only cast and delegate.
 */
package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdTemplateJsonParser implements JsonParser2 {
    /**
     * On a null object the method returns at once, leaving the template, its list and its
     * sub-models as they were.
     */
    public static void readFromJson(AdTemplate adTemplate, JSONObject json) {
        if (json == null) {
            return;
        }
        adTemplate.mOriginJString = json.optString(StringDecoder.decode(""));
        // optString gives the text null for a JSON null, so both that and the literal string null
        // become empty. The same rule is repeated for impAdExtra, extra, mUniqueId and the two
        // trace elements.
        if (JSONObject.NULL.toString().equals(adTemplate.mOriginJString)) {
            adTemplate.mOriginJString = "";
        }
        adTemplate.posId = json.optLong(StringDecoder.decode(""));
        adTemplate.adStyle = json.optInt(StringDecoder.decode(""));
        adTemplate.type = json.optInt(StringDecoder.decode(""));
        adTemplate.contentType = json.optInt(StringDecoder.decode(""));
        // The list is replaced even when the array is missing, so a read always leaves a non-null
        // list. Existing AdInfo entries are dropped, not merged.
        adTemplate.adInfoList = new ArrayList();
        JSONArray array = json.optJSONArray(StringDecoder.decode(""));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                AdInfo adInfo = new AdInfo();
                // Each slot yields one AdInfo in array order, even when optJSONObject returns null
                // for a non-object slot, so list size always equals array length.
                adInfo.parseJson(array.optJSONObject(i));
                adTemplate.adInfoList.add(adInfo);
            }
        }
        adTemplate.impAdExtra = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adTemplate.impAdExtra)) {
            adTemplate.impAdExtra = "";
        }
        adTemplate.llsid = json.optLong(StringDecoder.decode(""));
        adTemplate.mIsFromContent = json.optBoolean(StringDecoder.decode(""));
        adTemplate.extra = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adTemplate.extra)) {
            adTemplate.extra = "";
        }
        adTemplate.mUniqueId = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adTemplate.mUniqueId)) {
            adTemplate.mUniqueId = "";
        }
        adTemplate.mBidEcpm = json.optLong(StringDecoder.decode(""));
        // The nested models are always assigned a new instance before parsing. A template read
        // from an object without these keys therefore still has non-null mAdScene,
        // mVideoPlayerStatus, mPageInfo, mAdStatusInfo and adVideoPreCacheConfig.
        adTemplate.mAdScene = new SceneImpl();
        adTemplate.mAdScene.parseJson(json.optJSONObject(StringDecoder.decode("")));
        adTemplate.realShowType = json.optInt(StringDecoder.decode(""));
        adTemplate.mInitVoiceStatus = json.optInt(StringDecoder.decode(""));
        adTemplate.mMediaPlayerType = json.optInt(StringDecoder.decode(""));
        adTemplate.mVideoPlayerStatus = new VideoPlayerStatus();
        adTemplate.mVideoPlayerStatus.parseJson(json.optJSONObject(StringDecoder.decode("")));
        // This read and mVisibleTimeParam pass a decoded Long fallback to optLong, so an absent
        // key gives that value and not 0. writeToJson pairs this by writing both fields
        // unconditionally.
        adTemplate.mOutClickTimeParam = json.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
        adTemplate.mVisibleTimeParam = json.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
        adTemplate.mIsLeftSlipStatus = json.optInt(StringDecoder.decode(""));
        adTemplate.mPhotoResponseType = json.optInt(StringDecoder.decode(""));
        adTemplate.mPageInfo = new PageInfo();
        adTemplate.mPageInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        // mIsForceJumpLandingPage and fromCache fall back to a decoded Boolean when absent. Unlike
        // the other flags, they are therefore always written, so a stored false is not replaced by
        // the fallback on the next read.
        adTemplate.mIsForceJumpLandingPage = json.optBoolean(StringDecoder.decode(""), new Boolean(StringDecoder.decode("")).booleanValue());
        adTemplate.mIsAudioEnable = json.optBoolean(StringDecoder.decode(""));
        adTemplate.mRewardVerifyCalled = json.optBoolean(StringDecoder.decode(""));
        adTemplate.isWebViewDownload = json.optBoolean(StringDecoder.decode(""));
        adTemplate.watched = json.optBoolean(StringDecoder.decode(""));
        adTemplate.converted = json.optBoolean(StringDecoder.decode(""));
        adTemplate.fromCache = json.optBoolean(StringDecoder.decode(""), new Boolean(StringDecoder.decode("")).booleanValue());
        adTemplate.loadDataTime = json.optLong(StringDecoder.decode(""));
        adTemplate.showStartTime = json.optLong(StringDecoder.decode(""));
        adTemplate.notNetworkRequest = json.optBoolean(StringDecoder.decode(""));
        adTemplate.downloadDuration = json.optLong(StringDecoder.decode(""));
        adTemplate.adLoadTotalTime = json.optLong(StringDecoder.decode(""));
        adTemplate.adShowStartTimeStamp = json.optLong(StringDecoder.decode(""));
        adTemplate.mAdStatusInfo = new AdStatusInfo();
        adTemplate.mAdStatusInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        adTemplate.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
        adTemplate.adVideoPreCacheConfig.parseJson(json.optJSONObject(StringDecoder.decode("")));
        adTemplate.isNativeRewardPreview = json.optBoolean(StringDecoder.decode(""));
        adTemplate.mInstallApkFromSDK = json.optBoolean(StringDecoder.decode(""));
        adTemplate.mInstallApkFormUser = json.optBoolean(StringDecoder.decode(""));
        adTemplate.mClickOpenAppStore = json.optBoolean(StringDecoder.decode(""));
        adTemplate.mDataLoadTraceElement = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adTemplate.mDataLoadTraceElement)) {
            adTemplate.mDataLoadTraceElement = "";
        }
        adTemplate.mDataCacheTraceElement = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adTemplate.mDataCacheTraceElement)) {
            adTemplate.mDataCacheTraceElement = "";
        }
    }

    /**
     * Writes into the given object, or a new one when null, and returns it. Each conditional write
     * below skips exactly the value the reader would produce for a missing key.
     */
    public static JSONObject writeToJson(AdTemplate adTemplate, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty are both left out; both read back as the empty string.
        if (adTemplate.mOriginJString != null && !adTemplate.mOriginJString.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.mOriginJString);
        }
        // A posId of 0 writes no key, and optLong turns the absent key back into 0, so the round
        // trip keeps the value.
        if (adTemplate.posId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.posId);
        }
        if (adTemplate.adStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.adStyle);
        }
        if (adTemplate.type != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.type);
        }
        if (adTemplate.contentType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.contentType);
        }
        // The list is passed to JsonUtils.putValue without a null or empty check, in the same way
        // as the other list fields in this package.
        JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.adInfoList);
        if (adTemplate.impAdExtra != null && !adTemplate.impAdExtra.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.impAdExtra);
        }
        if (adTemplate.llsid != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.llsid);
        }
        if (adTemplate.mIsFromContent) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.mIsFromContent);
        }
        if (adTemplate.extra != null && !adTemplate.extra.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.extra);
        }
        if (adTemplate.mUniqueId != null && !adTemplate.mUniqueId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.mUniqueId);
        }
        if (adTemplate.mBidEcpm != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.mBidEcpm);
        }
        // Sub-models are written unconditionally, mirroring the reader, which always rebuilds
        // them.
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adTemplate.mAdScene);
        if (adTemplate.realShowType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.realShowType);
        }
        if (adTemplate.mInitVoiceStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.mInitVoiceStatus);
        }
        if (adTemplate.mMediaPlayerType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.mMediaPlayerType);
        }
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adTemplate.mVideoPlayerStatus);
        // Unconditional because the reader has a non-zero fallback for this key; omitting a 0 here
        // would read back as that fallback.
        JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.mOutClickTimeParam);
        JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.mVisibleTimeParam);
        if (adTemplate.mIsLeftSlipStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.mIsLeftSlipStatus);
        }
        if (adTemplate.mPhotoResponseType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.mPhotoResponseType);
        }
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adTemplate.mPageInfo);
        JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.mIsForceJumpLandingPage);
        // Plain flags are written only when true, since optBoolean reads any absent key as false.
        if (adTemplate.mIsAudioEnable) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.mIsAudioEnable);
        }
        if (adTemplate.mRewardVerifyCalled) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.mRewardVerifyCalled);
        }
        if (adTemplate.isWebViewDownload) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.isWebViewDownload);
        }
        if (adTemplate.watched) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.watched);
        }
        if (adTemplate.converted) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.converted);
        }
        // Written even when false, to match the decoded fallback used when reading this key.
        JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.fromCache);
        if (adTemplate.loadDataTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.loadDataTime);
        }
        if (adTemplate.showStartTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.showStartTime);
        }
        if (adTemplate.notNetworkRequest) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.notNetworkRequest);
        }
        if (adTemplate.downloadDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.downloadDuration);
        }
        if (adTemplate.adLoadTotalTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.adLoadTotalTime);
        }
        if (adTemplate.adShowStartTimeStamp != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.adShowStartTimeStamp);
        }
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adTemplate.mAdStatusInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adTemplate.adVideoPreCacheConfig);
        if (adTemplate.isNativeRewardPreview) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.isNativeRewardPreview);
        }
        if (adTemplate.mInstallApkFromSDK) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.mInstallApkFromSDK);
        }
        if (adTemplate.mInstallApkFormUser) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.mInstallApkFormUser);
        }
        if (adTemplate.mClickOpenAppStore) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.mClickOpenAppStore);
        }
        // Trace strings follow the same null-or-empty skip as the other string fields, the inverse
        // of the reader's null-to-empty mapping.
        if (adTemplate.mDataLoadTraceElement != null && !adTemplate.mDataLoadTraceElement.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.mDataLoadTraceElement);
        }
        if (adTemplate.mDataCacheTraceElement != null && !adTemplate.mDataCacheTraceElement.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTemplate.mDataCacheTraceElement);
        }
        return json;
    }

    /**
     * Casts to AdTemplate, so any other JsonModel passed here throws ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((AdTemplate) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((AdTemplate) jsonModel, json);
    }
}
