/*
 * Serializes an ApkDownloadInfo: six string fields, two ints and a boolean, each under a key from
 * StringDecoder.decode. The static parseJson fills the model from a JSONObject, and the static
 * toJson writes it back. The JsonParser2 overrides let generic code reach both by casting the
 * JsonModel. Every field follows a default-means-absent rule: an empty string, 0 and false are
 * never written, and they are what parsing yields for a missing key.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PackageInfoJsonParser implements JsonParser2 {
    /**
     * Returns early on null, leaving all nine fields unchanged; any non-null object overwrites all
     * of them.
     */
    public static void parseJson(com.kwad.sdk.apk.info.ApkDownloadInfo apkDownloadInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // A JSON null arrives from optString as the text "null", which each check like this one
        // replaces with an empty string.
        apkDownloadInfo.packageName = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.packageName)) {
            apkDownloadInfo.packageName = "";
        }
        apkDownloadInfo.appName = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.appName)) {
            apkDownloadInfo.appName = "";
        }
        apkDownloadInfo.iconUrl = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.iconUrl)) {
            apkDownloadInfo.iconUrl = "";
        }
        apkDownloadInfo.packageUrl = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.packageUrl)) {
            apkDownloadInfo.packageUrl = "";
        }
        apkDownloadInfo.version = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.version)) {
            apkDownloadInfo.version = "";
        }
        apkDownloadInfo.appId = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.appId)) {
            apkDownloadInfo.appId = "";
        }
        // optInt falls back to 0 for a missing or non-numeric value, and optBoolean falls back to
        // false; optBoolean also accepts the strings "true" and "false" in any case.
        apkDownloadInfo.loadType = jsonObject.optInt(StringDecoder.decode(""));
        apkDownloadInfo.packageType = jsonObject.optInt(StringDecoder.decode(""));
        apkDownloadInfo.autoInstall = jsonObject.optBoolean(StringDecoder.decode(""));
    }

    public static JSONObject toJson(com.kwad.sdk.apk.info.ApkDownloadInfo apkDownloadInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Strings are written only when non-null and non-empty. For example, with packageName
        // "a.b" and appName "", only the package name key is put.
        if (apkDownloadInfo.packageName != null && !apkDownloadInfo.packageName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), apkDownloadInfo.packageName);
        }
        if (apkDownloadInfo.appName != null && !apkDownloadInfo.appName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), apkDownloadInfo.appName);
        }
        if (apkDownloadInfo.iconUrl != null && !apkDownloadInfo.iconUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), apkDownloadInfo.iconUrl);
        }
        if (apkDownloadInfo.packageUrl != null && !apkDownloadInfo.packageUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), apkDownloadInfo.packageUrl);
        }
        if (apkDownloadInfo.version != null && !apkDownloadInfo.version.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), apkDownloadInfo.version);
        }
        if (apkDownloadInfo.appId != null && !apkDownloadInfo.appId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), apkDownloadInfo.appId);
        }
        if (apkDownloadInfo.loadType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), apkDownloadInfo.loadType);
        }
        if (apkDownloadInfo.packageType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), apkDownloadInfo.packageType);
        }
        // Only true is written, since a missing key parses back as false.
        if (apkDownloadInfo.autoInstall) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), apkDownloadInfo.autoInstall);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException for any model other than ApkDownloadInfo.
        parseJson((com.kwad.sdk.apk.info.ApkDownloadInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((com.kwad.sdk.apk.info.ApkDownloadInfo) jsonModel, jsonObject);
    }
}
