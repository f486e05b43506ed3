/*
 * Converts the large RewardMonitorInfo record to and from JSON. fillMonitorInfo reads ints, longs,
 * strings and two booleans from a JSONObject into an existing model. buildMonitorInfoJson writes
 * back only the values that differ from their type's default: non-zero numbers, non-empty strings
 * and true booleans. Because the readers fall back to exactly those defaults when a key is absent,
 * the omitted keys round-trip to the same values. The JsonParser2 overrides cast the generic
 * JsonModel and delegate to the two static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.ad.reward.monitor.RewardMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardMonitorInfoJson implements JsonParser2 {
    public static void fillMonitorInfo(RewardMonitorInfo rewardMonitorInfo, JSONObject jsonObject) {
        // No field changes for a null object. Otherwise every field is assigned, so a key missing
        // from the JSON resets its field to 0, false or "" rather than keeping the previous value.
        if (jsonObject == null) {
            return;
        }
        // org.json's optInt coerces numeric strings and truncates fractions, so "3" and 3.9 both
        // give 3. A non-numeric value gives 0.
        rewardMonitorInfo.loadType = jsonObject.optInt(StringDecoder.decode(""));
        rewardMonitorInfo.loadStatus = jsonObject.optInt(StringDecoder.decode(""));
        rewardMonitorInfo.adCount = jsonObject.optInt(StringDecoder.decode(""));
        // Durations, sizes, identifiers and intervals are read with optLong, so values above
        // 2147483647 are kept intact.
        rewardMonitorInfo.loadDataDuration = jsonObject.optLong(StringDecoder.decode(""));
        rewardMonitorInfo.downloadDuration = jsonObject.optLong(StringDecoder.decode(""));
        rewardMonitorInfo.totalDuration = jsonObject.optLong(StringDecoder.decode(""));
        rewardMonitorInfo.downloadType = jsonObject.optInt(StringDecoder.decode(""));
        rewardMonitorInfo.downloadSize = jsonObject.optLong(StringDecoder.decode(""));
        rewardMonitorInfo.creativeId = jsonObject.optLong(StringDecoder.decode(""));
        // optString yields "" for a missing key, but a JSON null comes back as the text "null".
        rewardMonitorInfo.videoUrl = jsonObject.optString(StringDecoder.decode(""));
        // The check turns that "null" text into "", so a payload holding a JSON null for this key
        // leaves videoUrl empty. A real string "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.videoUrl)) {
            rewardMonitorInfo.videoUrl = "";
        }
        rewardMonitorInfo.videoDuration = jsonObject.optLong(StringDecoder.decode(""));
        rewardMonitorInfo.dataLoadInterval = jsonObject.optLong(StringDecoder.decode(""));
        rewardMonitorInfo.dataDownloadInterval = jsonObject.optLong(StringDecoder.decode(""));
        rewardMonitorInfo.adSceneType = jsonObject.optInt(StringDecoder.decode(""));
        rewardMonitorInfo.renderDuration = jsonObject.optLong(StringDecoder.decode(""));
        rewardMonitorInfo.currentDuration = jsonObject.optLong(StringDecoder.decode(""));
        rewardMonitorInfo.pageStatus = jsonObject.optInt(StringDecoder.decode(""));
        // subStage, launchFrom, materialRenderType, callbackType and interceptReason follow the
        // same read-then-clear-"null" steps as videoUrl.
        rewardMonitorInfo.subStage = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.subStage)) {
            rewardMonitorInfo.subStage = "";
        }
        rewardMonitorInfo.launchFrom = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.launchFrom)) {
            rewardMonitorInfo.launchFrom = "";
        }
        // rewardType, taskType and taskStep, like the other int codes, take whatever integer is
        // sent; no range is checked here.
        rewardMonitorInfo.rewardType = jsonObject.optInt(StringDecoder.decode(""));
        rewardMonitorInfo.taskType = jsonObject.optInt(StringDecoder.decode(""));
        rewardMonitorInfo.taskStep = jsonObject.optInt(StringDecoder.decode(""));
        rewardMonitorInfo.posId = jsonObject.optLong(StringDecoder.decode(""));
        rewardMonitorInfo.materialType = jsonObject.optInt(StringDecoder.decode(""));
        rewardMonitorInfo.materialRenderType = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.materialRenderType)) {
            rewardMonitorInfo.materialRenderType = "";
        }
        rewardMonitorInfo.operationType = jsonObject.optInt(StringDecoder.decode(""));
        rewardMonitorInfo.tkRenderType = jsonObject.optInt(StringDecoder.decode(""));
        rewardMonitorInfo.callbackType = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.callbackType)) {
            rewardMonitorInfo.callbackType = "";
        }
        // optBoolean is false when the key is absent. org.json also accepts the strings "true" or
        // "false" in any letter case.
        rewardMonitorInfo.enableRewardLayoutOptimise = jsonObject.optBoolean(StringDecoder.decode(""));
        rewardMonitorInfo.enableFullscreenLayoutOptimise = jsonObject.optBoolean(StringDecoder.decode(""));
        rewardMonitorInfo.rewardTaskType = jsonObject.optInt(StringDecoder.decode(""));
        rewardMonitorInfo.interceptReason = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(rewardMonitorInfo.interceptReason)) {
            rewardMonitorInfo.interceptReason = "";
        }
    }

    /**
     * The order of the checks carries no meaning for the output, since a JSONObject keeps no key
     * order. The sequence simply follows fillMonitorInfo field by field.
     */
    public static JSONObject buildMonitorInfoJson(RewardMonitorInfo rewardMonitorInfo, JSONObject jsonObject) {
        // A given object is filled in place, so the caller's object changes even if the return
        // value is ignored; null gets a new object.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int loadType = rewardMonitorInfo.loadType;
        // Each numeric field is written only when non-zero. For example, loadType 0 with
        // loadStatus 2 puts just the loadStatus key.
        if (loadType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), loadType);
        }
        int loadStatus = rewardMonitorInfo.loadStatus;
        if (loadStatus != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), loadStatus);
        }
        int adCount = rewardMonitorInfo.adCount;
        if (adCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adCount);
        }
        long loadDataDuration = rewardMonitorInfo.loadDataDuration;
        if (loadDataDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), loadDataDuration);
        }
        long downloadDuration = rewardMonitorInfo.downloadDuration;
        if (downloadDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), downloadDuration);
        }
        long totalDuration = rewardMonitorInfo.totalDuration;
        if (totalDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), totalDuration);
        }
        int downloadType = rewardMonitorInfo.downloadType;
        if (downloadType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), downloadType);
        }
        long downloadSize = rewardMonitorInfo.downloadSize;
        if (downloadSize != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), downloadSize);
        }
        long creativeId = rewardMonitorInfo.creativeId;
        if (creativeId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), creativeId);
        }
        String videoUrl = rewardMonitorInfo.videoUrl;
        // Strings are written only when both non-null and non-empty, so null and "" both leave the
        // key out and read back as "".
        if (videoUrl != null && !videoUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rewardMonitorInfo.videoUrl);
        }
        long videoDuration = rewardMonitorInfo.videoDuration;
        if (videoDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), videoDuration);
        }
        long dataLoadInterval = rewardMonitorInfo.dataLoadInterval;
        if (dataLoadInterval != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), dataLoadInterval);
        }
        long dataDownloadInterval = rewardMonitorInfo.dataDownloadInterval;
        if (dataDownloadInterval != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), dataDownloadInterval);
        }
        int adSceneType = rewardMonitorInfo.adSceneType;
        if (adSceneType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adSceneType);
        }
        long renderDuration = rewardMonitorInfo.renderDuration;
        if (renderDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), renderDuration);
        }
        long currentDuration = rewardMonitorInfo.currentDuration;
        if (currentDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), currentDuration);
        }
        int pageStatus = rewardMonitorInfo.pageStatus;
        if (pageStatus != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), pageStatus);
        }
        String subStage = rewardMonitorInfo.subStage;
        if (subStage != null && !subStage.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rewardMonitorInfo.subStage);
        }
        String launchFrom = rewardMonitorInfo.launchFrom;
        if (launchFrom != null && !launchFrom.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rewardMonitorInfo.launchFrom);
        }
        int rewardType = rewardMonitorInfo.rewardType;
        if (rewardType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rewardType);
        }
        int taskType = rewardMonitorInfo.taskType;
        if (taskType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), taskType);
        }
        int taskStep = rewardMonitorInfo.taskStep;
        if (taskStep != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), taskStep);
        }
        long posId = rewardMonitorInfo.posId;
        // posId is written as a long, matching the optLong read, so large identifiers are not
        // narrowed.
        if (posId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), posId);
        }
        int materialType = rewardMonitorInfo.materialType;
        if (materialType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), materialType);
        }
        String materialRenderType = rewardMonitorInfo.materialRenderType;
        if (materialRenderType != null && !materialRenderType.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rewardMonitorInfo.materialRenderType);
        }
        int operationType = rewardMonitorInfo.operationType;
        if (operationType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), operationType);
        }
        int tkRenderType = rewardMonitorInfo.tkRenderType;
        if (tkRenderType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), tkRenderType);
        }
        String callbackType = rewardMonitorInfo.callbackType;
        if (callbackType != null && !callbackType.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rewardMonitorInfo.callbackType);
        }
        boolean enableRewardLayoutOptimise = rewardMonitorInfo.enableRewardLayoutOptimise;
        // Booleans are written only when true. A false field adds no key, and optBoolean restores
        // false on read.
        if (enableRewardLayoutOptimise) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), enableRewardLayoutOptimise);
        }
        boolean enableFullscreenLayoutOptimise = rewardMonitorInfo.enableFullscreenLayoutOptimise;
        if (enableFullscreenLayoutOptimise) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), enableFullscreenLayoutOptimise);
        }
        int rewardTaskType = rewardMonitorInfo.rewardTaskType;
        if (rewardTaskType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rewardTaskType);
        }
        String interceptReason = rewardMonitorInfo.interceptReason;
        if (interceptReason != null && !interceptReason.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), rewardMonitorInfo.interceptReason);
        }
        return jsonObject;
    }

    @Override  // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // A model that is not a RewardMonitorInfo makes the cast throw ClassCastException.
        fillMonitorInfo((RewardMonitorInfo) model, jsonObject);
    }

    @Override  // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return buildMonitorInfoJson((RewardMonitorInfo) model, jsonObject);
    }
}
