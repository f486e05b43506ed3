/*
 * Converts an AppInfoHandler.AppInfo to and from a JSONObject of app, SDK, device and screen
 * details. Every key comes from StringDecoder.decode. parseFromJson reads each field back with the
 * org.json opt getters. toJson writes only the fields that differ from the defaults those getters
 * return, so output from toJson parses back to the same values. The two instance methods meet
 * JsonParser2 by casting the generic JsonModel and forwarding to the static pair, and no state is
 * kept between calls.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.handler.AppInfoHandler;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * The class holds no fields, so one instance can serve any number of calls; all work happens on
 * the objects passed in.
 */
public final class AppInfoJsonParser implements JsonParser2 {

    /**
     * Fills appInfo in place from json. Every field is assigned, so a key missing from json resets
     * that field to the opt default (empty text, 0 or false) instead of keeping its earlier value.
     * A null json returns at once and leaves appInfo untouched, even when appInfo is itself null.
     */
    public static void parseFromJson(AppInfoHandler.AppInfo appInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns empty text for a missing key but the text null for a JSON null value.
        // The check below maps that case to empty, and it does the same for a stored string that
        // is literally null.
        appInfo.sdkVersion = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appInfo.sdkVersion)) {
            appInfo.sdkVersion = "";
        }
        // optInt yields 0 when the key is missing or its value cannot be read as a number, and a
        // numeric string is converted rather than rejected.
        appInfo.sdkVersionCode = json.optInt(StringDecoder.decode(""));
        appInfo.extraInfo = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appInfo.extraInfo)) {
            appInfo.extraInfo = "";
        }
        // Each string field uses the same pair of steps: read, then the null-text check. The check
        // must come after the read, and optString never returns null, so these fields are never
        // null after a parse.
        appInfo.apiVersion = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appInfo.apiVersion)) {
            appInfo.apiVersion = "";
        }
        appInfo.apiVersionCode = json.optInt(StringDecoder.decode(""));
        appInfo.sdkType = json.optInt(StringDecoder.decode(""));
        appInfo.appVersion = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appInfo.appVersion)) {
            appInfo.appVersion = "";
        }
        appInfo.appName = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appInfo.appName)) {
            appInfo.appName = "";
        }
        appInfo.appId = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appInfo.appId)) {
            appInfo.appId = "";
        }
        appInfo.channel = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appInfo.channel)) {
            appInfo.channel = "";
        }
        appInfo.buildId = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appInfo.buildId)) {
            appInfo.buildId = "";
        }
        appInfo.advertisingId = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appInfo.advertisingId)) {
            appInfo.advertisingId = "";
        }
        appInfo.networkType = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appInfo.networkType)) {
            appInfo.networkType = "";
        }
        appInfo.deviceBrand = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appInfo.deviceBrand)) {
            appInfo.deviceBrand = "";
        }
        appInfo.model = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appInfo.model)) {
            appInfo.model = "";
        }
        appInfo.deviceType = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appInfo.deviceType)) {
            appInfo.deviceType = "";
        }
        // platform and displayType are plain ints with no range check, so any value, negatives
        // included, is stored as read.
        appInfo.platform = json.optInt(StringDecoder.decode(""));
        appInfo.osVersion = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appInfo.osVersion)) {
            appInfo.osVersion = "";
        }
        appInfo.displayType = json.optInt(StringDecoder.decode(""));
        appInfo.language = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appInfo.language)) {
            appInfo.language = "";
        }
        appInfo.locale = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appInfo.locale)) {
            appInfo.locale = "";
        }
        appInfo.deviceId = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appInfo.deviceId)) {
            appInfo.deviceId = "";
        }
        // optBoolean gives false when the key is missing or the value cannot be read as a boolean.
        appInfo.isLimitAdTrack = json.optBoolean(StringDecoder.decode(""));
        // A real zero screen size and a missing key both end up as 0 and cannot be told apart
        // afterwards.
        appInfo.screenWidth = json.optInt(StringDecoder.decode(""));
        appInfo.screenHeight = json.optInt(StringDecoder.decode(""));
        appInfo.imei = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appInfo.imei)) {
            appInfo.imei = "";
        }
        appInfo.oaid = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appInfo.oaid)) {
            appInfo.oaid = "";
        }
        appInfo.meid = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appInfo.meid)) {
            appInfo.meid = "";
        }
        appInfo.imsi = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appInfo.imsi)) {
            appInfo.imsi = "";
        }
        appInfo.statusBarHeight = json.optInt(StringDecoder.decode(""));
        appInfo.titleBarHeight = json.optInt(StringDecoder.decode(""));
        appInfo.userAgent = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appInfo.userAgent)) {
            appInfo.userAgent = "";
        }

    }

    /**
     * Serializes appInfo into json, creating a new JSONObject when json is null, and returns the
     * object written to. Only non-default values are written, which mirrors parseFromJson: an
     * omitted key reads back as empty text, 0 or false, the same value that caused it to be
     * skipped. Keys that are skipped are never touched, so a reused json keeps any earlier entry
     * under them.
     */
    public static JSONObject toJson(AppInfoHandler.AppInfo appInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Strings are skipped when null or empty. For example, an empty sdkVersion writes nothing
        // and parseFromJson later restores it as empty text. A null sdkVersion also writes nothing
        // but comes back as empty text, not null.
        String sdkVersion = appInfo.sdkVersion;
        if (sdkVersion != null && !sdkVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.sdkVersion);
        }
        int sdkVersionCode = appInfo.sdkVersionCode;
        // Ints are skipped only when exactly 0; negative values are still written.
        if (sdkVersionCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), sdkVersionCode);
        }
        String extraInfo = appInfo.extraInfo;
        if (extraInfo != null && !extraInfo.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.extraInfo);
        }
        String apiVersion = appInfo.apiVersion;
        if (apiVersion != null && !apiVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.apiVersion);
        }
        int apiVersionCode = appInfo.apiVersionCode;
        if (apiVersionCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), apiVersionCode);
        }
        int sdkType = appInfo.sdkType;
        if (sdkType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), sdkType);
        }
        String appVersion = appInfo.appVersion;
        if (appVersion != null && !appVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.appVersion);
        }
        String appName = appInfo.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.appName);
        }
        String appId = appInfo.appId;
        if (appId != null && !appId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.appId);
        }
        String channel = appInfo.channel;
        if (channel != null && !channel.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.channel);
        }
        String buildId = appInfo.buildId;
        if (buildId != null && !buildId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.buildId);
        }
        String advertisingId = appInfo.advertisingId;
        if (advertisingId != null && !advertisingId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.advertisingId);
        }
        String networkType = appInfo.networkType;
        if (networkType != null && !networkType.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.networkType);
        }
        String deviceBrand = appInfo.deviceBrand;
        if (deviceBrand != null && !deviceBrand.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.deviceBrand);
        }
        String model = appInfo.model;
        if (model != null && !model.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.model);
        }
        String deviceType = appInfo.deviceType;
        if (deviceType != null && !deviceType.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.deviceType);
        }
        int platform = appInfo.platform;
        if (platform != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), platform);
        }
        String osVersion = appInfo.osVersion;
        if (osVersion != null && !osVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.osVersion);
        }
        int displayType = appInfo.displayType;
        if (displayType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), displayType);
        }
        String language = appInfo.language;
        if (language != null && !language.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.language);
        }
        String locale = appInfo.locale;
        if (locale != null && !locale.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.locale);
        }
        String deviceId = appInfo.deviceId;
        if (deviceId != null && !deviceId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.deviceId);
        }
        // Only true is written, because false is what optBoolean returns for the missing key.
        if (appInfo.isLimitAdTrack) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.isLimitAdTrack);
        }
        int screenWidth = appInfo.screenWidth;
        if (screenWidth != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), screenWidth);
        }
        int screenHeight = appInfo.screenHeight;
        if (screenHeight != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), screenHeight);
        }
        String imei = appInfo.imei;
        if (imei != null && !imei.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.imei);
        }
        String oaid = appInfo.oaid;
        if (oaid != null && !oaid.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.oaid);
        }
        String meid = appInfo.meid;
        if (meid != null && !meid.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.meid);
        }
        String imsi = appInfo.imsi;
        if (imsi != null && !imsi.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.imsi);
        }
        int statusBarHeight = appInfo.statusBarHeight;
        if (statusBarHeight != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), statusBarHeight);
        }
        int titleBarHeight = appInfo.titleBarHeight;
        if (titleBarHeight != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), titleBarHeight);
        }
        String userAgent = appInfo.userAgent;
        if (userAgent != null && !userAgent.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.userAgent);
        }
        // When json was passed in non-null, this is that same instance, so the caller already
        // holds the result.
        return json;
    }

    /**
     * The cast throws ClassCastException for any other JsonModel type before any field is read.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFromJson((AppInfoHandler.AppInfo) model, json);
    }

    /**
     * The cast makes the call bind to the static overload. Without it, this call would resolve to
     * this method again and recurse.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AppInfoHandler.AppInfo) model, json);
    }

}
