/*
 * Maps an AppDownloadInfo to and from a JSONObject: three ints (type, versionCode, sourceType),
 * ten strings and three booleans, each under its own decoded key. fromJson fills every field with
 * the opt* readers, so a missing key yields 0, an empty string or false, and a JSON null string
 * field is reset to empty. toJson skips any field still at that default, so writing and reading
 * back an object restores the same values while keeping the output small. parseJson and toJson on
 * the interface cast the JsonModel to AppDownloadInfo and delegate, so passing another model type
 * throws ClassCastException.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.jshandler.download.AppDownloadInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AppDownloadJsonParser implements com.kwad.sdk.core.JsonParser2 {

    /**
     * Returns without touching the target when the JSON is null, so fields keep whatever values
     * they already held; with a non-null object every field is overwritten, even when its key is
     * absent.
     */
    public static void fromJson(AppDownloadInfo appDownloadInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt also converts numeric strings and doubles, e.g. "7" or 7.9 both give 7, and
        // returns 0 for a missing or non-numeric value.
        appDownloadInfo.type = jSONObject.optInt(StringDecoder.decode(""));
        appDownloadInfo.appName = jSONObject.optString(StringDecoder.decode(""));
        // optString returns the literal text "null" for a JSON null, so each string field is
        // compared against that and cleared; a real string value of "null" is cleared the same
        // way.
        if (JSONObject.NULL.toString().equals(appDownloadInfo.appName)) {
            appDownloadInfo.appName = "";
        }
        appDownloadInfo.pkgName = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.pkgName)) {
            appDownloadInfo.pkgName = "";
        }
        appDownloadInfo.version = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.version)) {
            appDownloadInfo.version = "";
        }
        appDownloadInfo.versionCode = jSONObject.optInt(StringDecoder.decode(""));
        appDownloadInfo.sourceType = jSONObject.optInt(StringDecoder.decode(""));
        appDownloadInfo.md5 = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.md5)) {
            appDownloadInfo.md5 = "";
        }
        appDownloadInfo.url = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.url)) {
            appDownloadInfo.url = "";
        }
        appDownloadInfo.deepLink = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.deepLink)) {
            appDownloadInfo.deepLink = "";
        }
        appDownloadInfo.icon = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.icon)) {
            appDownloadInfo.icon = "";
        }
        appDownloadInfo.title = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.title)) {
            appDownloadInfo.title = "";
        }
        appDownloadInfo.appId = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.appId)) {
            appDownloadInfo.appId = "";
        }
        appDownloadInfo.deepLinkId = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(appDownloadInfo.deepLinkId)) {
            appDownloadInfo.deepLinkId = "";
        }
        // optBoolean accepts true/false booleans and the strings "true"/"false" ignoring case;
        // anything else or a missing key gives false.
        appDownloadInfo.autoInstall = jSONObject.optBoolean(StringDecoder.decode(""));
        appDownloadInfo.silentInstall = jSONObject.optBoolean(StringDecoder.decode(""));
        appDownloadInfo.needConfirm = jSONObject.optBoolean(StringDecoder.decode(""));
    }

    /**
     * Uses the caller's object when given, so fields can be merged into an existing JSON;
     * otherwise a fresh one is created and returned.
     */
    public static JSONObject toJson(AppDownloadInfo appDownloadInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = appDownloadInfo.type;
        // Zero is treated as unset and left out; fromJson's optInt restores it as 0, so the round
        // trip is unchanged.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), i);
        }
        String str = appDownloadInfo.appName;
        // Null and empty strings are both omitted; either one reads back as an empty string.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appDownloadInfo.appName);
        }
        String str2 = appDownloadInfo.pkgName;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appDownloadInfo.pkgName);
        }
        String str3 = appDownloadInfo.version;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appDownloadInfo.version);
        }
        int i2 = appDownloadInfo.versionCode;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), i2);
        }
        int i3 = appDownloadInfo.sourceType;
        if (i3 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), i3);
        }
        String str4 = appDownloadInfo.md5;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appDownloadInfo.md5);
        }
        String str5 = appDownloadInfo.url;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appDownloadInfo.url);
        }
        String str6 = appDownloadInfo.deepLink;
        if (str6 != null && !str6.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appDownloadInfo.deepLink);
        }
        String str7 = appDownloadInfo.icon;
        if (str7 != null && !str7.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appDownloadInfo.icon);
        }
        String str8 = appDownloadInfo.title;
        if (str8 != null && !str8.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appDownloadInfo.title);
        }
        String str9 = appDownloadInfo.appId;
        if (str9 != null && !str9.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appDownloadInfo.appId);
        }
        String str10 = appDownloadInfo.deepLinkId;
        if (str10 != null && !str10.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), appDownloadInfo.deepLinkId);
        }
        boolean z = appDownloadInfo.autoInstall;
        // Only true is written; false reads back through optBoolean's default.
        if (z) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), z);
        }
        boolean z2 = appDownloadInfo.silentInstall;
        if (z2) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), z2);
        }
        boolean z3 = appDownloadInfo.needConfirm;
        if (z3) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), z3);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast is unchecked, so a model of another type throws ClassCastException here.
        fromJson((AppDownloadInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AppDownloadInfo) jsonModel, jSONObject);
    }
}
