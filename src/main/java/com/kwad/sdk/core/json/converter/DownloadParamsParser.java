package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DownloadParamsParser implements JsonParser2 {
    /**
     * Overwrites each field of downloadParams in place. A null JSON object returns early and
     * leaves every field as it was, but a non-null object that lacks a key resets that field to
     * its default. downloadParams must not be null when a JSON object is given.
     */
    public static void parseDownloadParams(DownloadParams downloadParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        downloadParams.mDownloadid = jSONObject.optString(StringDecoder.decode(""));
        // Where optString yields the text "null" for a JSON null, and also for a literal string
        // "null", this check stores an empty string instead. Each string field below repeats the
        // pattern.
        if (JSONObject.NULL.toString().equals(downloadParams.mDownloadid)) {
            downloadParams.mDownloadid = "";
        }
        downloadParams.mAppName = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadParams.mAppName)) {
            downloadParams.mAppName = "";
        }
        downloadParams.mPkgname = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadParams.mPkgname)) {
            downloadParams.mPkgname = "";
        }
        downloadParams.mVersion = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadParams.mVersion)) {
            downloadParams.mVersion = "";
        }
        downloadParams.mVersionCode = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadParams.mVersionCode)) {
            downloadParams.mVersionCode = "";
        }
        // optLong returns 0 for a missing or non-numeric value, and the writer also treats 0 as
        // unset.
        downloadParams.mAppSize = jSONObject.optLong(StringDecoder.decode(""));
        downloadParams.mFileMd5 = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadParams.mFileMd5)) {
            downloadParams.mFileMd5 = "";
        }
        downloadParams.mFileUrl = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadParams.mFileUrl)) {
            downloadParams.mFileUrl = "";
        }
        downloadParams.mAppIcon = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadParams.mAppIcon)) {
            downloadParams.mAppIcon = "";
        }
        downloadParams.mShortDesc = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadParams.mShortDesc)) {
            downloadParams.mShortDesc = "";
        }
        // Missing or unparseable values read as 0 here and for downloadPlace. The two booleans
        // that follow default to false.
        downloadParams.mTaskId = jSONObject.optInt(StringDecoder.decode(""));
        downloadParams.filePath = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadParams.filePath)) {
            downloadParams.filePath = "";
        }
        downloadParams.requestInstallPermission = jSONObject.optBoolean(StringDecoder.decode(""));
        downloadParams.downloadEnablePause = jSONObject.optBoolean(StringDecoder.decode(""));
        downloadParams.downloadPlace = jSONObject.optInt(StringDecoder.decode(""));
    }

    /**
     * Writes into the given object, or into a new one when null, and returns it. Nothing is
     * removed, so a supplied object keeps any key whose field is empty here. Example: a
     * DownloadParams whose only set field is mTaskId = 7 yields an object with a single key.
     */
    public static JSONObject toDownloadParamsJson(DownloadParams downloadParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = downloadParams.mDownloadid;
        // A null or empty string is skipped, so its key is absent. Parsing an absent key gives ""
        // back, which means null does not survive a round trip.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadParams.mDownloadid);
        }
        String str2 = downloadParams.mAppName;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadParams.mAppName);
        }
        String str3 = downloadParams.mPkgname;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadParams.mPkgname);
        }
        String str4 = downloadParams.mVersion;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadParams.mVersion);
        }
        String str5 = downloadParams.mVersionCode;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadParams.mVersionCode);
        }
        // Numeric fields are written only when non-zero, because 0 is what optLong and optInt
        // return for a missing key.
        if (downloadParams.mAppSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadParams.mAppSize);
        }
        String str6 = downloadParams.mFileMd5;
        if (str6 != null && !str6.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadParams.mFileMd5);
        }
        String str7 = downloadParams.mFileUrl;
        if (str7 != null && !str7.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadParams.mFileUrl);
        }
        String str8 = downloadParams.mAppIcon;
        if (str8 != null && !str8.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadParams.mAppIcon);
        }
        String str9 = downloadParams.mShortDesc;
        if (str9 != null && !str9.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadParams.mShortDesc);
        }
        if (downloadParams.mTaskId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadParams.mTaskId);
        }
        String str10 = downloadParams.filePath;
        if (str10 != null && !str10.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadParams.filePath);
        }
        // Booleans are written only when true, matching the false that optBoolean returns for a
        // missing key.
        if (downloadParams.requestInstallPermission) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadParams.requestInstallPermission);
        }
        if (downloadParams.downloadEnablePause) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadParams.downloadEnablePause);
        }
        if (downloadParams.downloadPlace != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadParams.downloadPlace);
        }
        return jSONObject;
    }

    /**
     * Throws ClassCastException if the model is not a DownloadParams. toJson below has the same
     * requirement.
     */
    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseDownloadParams((DownloadParams) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toDownloadParamsJson((DownloadParams) jsonModel, jSONObject);
    }
}
