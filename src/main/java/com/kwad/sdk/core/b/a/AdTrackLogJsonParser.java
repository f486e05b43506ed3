/*
 * Converts AdTrackLog, a flat record of strings and ints, to and from JSON with each field under
 * its own decoded key. readFromJson uses optString and optInt, so absent keys become an empty
 * string or 0. It also turns the text null produced by optString for a JSON null into an empty
 * string. writeToJson writes only non-empty strings and non-zero ints, so the output holds just
 * the fields that differ from those read defaults. parseJson and toJson cast the model to
 * AdTrackLog and delegate.
 */
package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdTrackLogJsonParser implements JsonParser2 {
    /**
     * A null object leaves the log unchanged; it has no nested models, so a read touches only its
     * own fields.
     */
    public static void readFromJson(AdTrackLog adTrackLog, JSONObject json) {
        if (json == null) {
            return;
        }
        // The null-to-empty step here is repeated for sceneId and apiSdkVersion. A JSON null or
        // the literal string null for any of them ends as an empty string.
        adTrackLog.templateId = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adTrackLog.templateId)) {
            adTrackLog.templateId = "";
        }
        adTrackLog.sceneId = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adTrackLog.sceneId)) {
            adTrackLog.sceneId = "";
        }
        // The int fields have no fallback, so a missing or non-numeric value gives 0. That matches
        // the zero checks in writeToJson.
        adTrackLog.preLandingPageSwitch = json.optInt(StringDecoder.decode(""));
        adTrackLog.preLandingPageShowType = json.optInt(
                StringDecoder.decode(""));
        adTrackLog.adLiveSwitch = json.optInt(StringDecoder.decode(""));
        adTrackLog.adTkLiveSwitch = json.optInt(StringDecoder.decode(""));
        adTrackLog.adLiveComponentReady = json.optInt(StringDecoder.decode(""));
        adTrackLog.serverCheckSwitch = json.optInt(StringDecoder.decode(""));
        adTrackLog.rewardAdvanceSwitch = json.optInt(StringDecoder.decode(""));
        adTrackLog.rewardSkipShowTime = json.optInt(StringDecoder.decode(""));
        adTrackLog.isPlugin = json.optInt(StringDecoder.decode(""));
        adTrackLog.apiSdkVersion = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adTrackLog.apiSdkVersion)) {
            adTrackLog.apiSdkVersion = "";
        }
        adTrackLog.rewardDetailStatusBarHeight = json.optInt(StringDecoder.decode(""));
        adTrackLog.rewardDetailCallPositionY = json.optInt(StringDecoder.decode(""));
        adTrackLog.screenOrientation = json.optInt(StringDecoder.decode(""));
    }

    /**
     * Fills the given object, or a new one when null, and returns that same object.
     */
    public static JSONObject writeToJson(AdTrackLog adTrackLog, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty strings are both skipped; either one reads back as the empty string.
        if (adTrackLog.templateId != null && !adTrackLog.templateId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTrackLog.templateId);
        }
        if (adTrackLog.sceneId != null && !adTrackLog.sceneId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTrackLog.sceneId);
        }
        // Every int field uses the same zero skip. For example, an orientation of 0 is left out
        // and reads back as 0, while 1 is written and reads back as 1.
        if (adTrackLog.preLandingPageSwitch != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTrackLog.preLandingPageSwitch);
        }
        if (adTrackLog.preLandingPageShowType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTrackLog.preLandingPageShowType);
        }
        if (adTrackLog.adLiveSwitch != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTrackLog.adLiveSwitch);
        }
        if (adTrackLog.adTkLiveSwitch != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTrackLog.adTkLiveSwitch);
        }
        if (adTrackLog.adLiveComponentReady != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTrackLog.adLiveComponentReady);
        }
        if (adTrackLog.serverCheckSwitch != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTrackLog.serverCheckSwitch);
        }
        if (adTrackLog.rewardAdvanceSwitch != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTrackLog.rewardAdvanceSwitch);
        }
        if (adTrackLog.rewardSkipShowTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTrackLog.rewardSkipShowTime);
        }
        if (adTrackLog.isPlugin != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTrackLog.isPlugin);
        }
        if (adTrackLog.apiSdkVersion != null && !adTrackLog.apiSdkVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTrackLog.apiSdkVersion);
        }
        if (adTrackLog.rewardDetailStatusBarHeight != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTrackLog.rewardDetailStatusBarHeight);
        }
        if (adTrackLog.rewardDetailCallPositionY != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTrackLog.rewardDetailCallPositionY);
        }
        if (adTrackLog.screenOrientation != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adTrackLog.screenOrientation);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((AdTrackLog) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((AdTrackLog) jsonModel, json);
    }
}
