/*
 * Converts the download safety and compliance details held in AdInfo.DownloadSafeInfo to and from
 * JSON. Parsing fills each field with an opt getter and builds a fresh nested ComplianceInfo from
 * a child object. Writing mostly omits empty strings, a zero size and false flags. Two flags and
 * the compliance child are always written. The two flags written unconditionally are the ones
 * whose parse fallback comes from a decoded string, so their value in the output never depends on
 * that fallback.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DownloadSafeInfoParser implements JsonParser2 {
    /**
     * Returns without touching downloadSafeInfo when the JSON is null. Otherwise every field is
     * replaced, including complianceInfo.
     */
    public static void parseDownloadSafeInfo(AdInfo.DownloadSafeInfo downloadSafeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        downloadSafeInfo.permissionInfo = jSONObject.optString(StringDecoder.decode(""));
        // As in the other converters, each string field maps the text "null" to an empty string.
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.permissionInfo)) {
            downloadSafeInfo.permissionInfo = "";
        }
        downloadSafeInfo.appName = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appName)) {
            downloadSafeInfo.appName = "";
        }
        downloadSafeInfo.corporationName = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.corporationName)) {
            downloadSafeInfo.corporationName = "";
        }
        // packageSize reads as 0 when the key is missing or not numeric.
        downloadSafeInfo.packageSize = jSONObject.optLong(StringDecoder.decode(""));
        downloadSafeInfo.appVersion = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appVersion)) {
            downloadSafeInfo.appVersion = "";
        }
        downloadSafeInfo.appPrivacyUrl = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appPrivacyUrl)) {
            downloadSafeInfo.appPrivacyUrl = "";
        }
        downloadSafeInfo.appPermissionInfoUrl = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appPermissionInfoUrl)) {
            downloadSafeInfo.appPermissionInfoUrl = "";
        }
        downloadSafeInfo.introductionInfo = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.introductionInfo)) {
            downloadSafeInfo.introductionInfo = "";
        }
        downloadSafeInfo.introductionInfoUrl = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.introductionInfoUrl)) {
            downloadSafeInfo.introductionInfoUrl = "";
        }
        // These two flags default to false when absent.
        downloadSafeInfo.secWindowPopNoWifiSwitch = jSONObject.optBoolean(StringDecoder.decode(""));
        downloadSafeInfo.secWindowPopSwitch = jSONObject.optBoolean(StringDecoder.decode(""));
        // The fallback for a missing key comes from Boolean's String constructor, which gives true
        // only for text equal to "true", ignoring case. Unlike the plain optBoolean calls above,
        // the default here can therefore be true.
        downloadSafeInfo.downloadPauseEnable = jSONObject.optBoolean(StringDecoder.decode(""), new Boolean(StringDecoder.decode("")).booleanValue());
        downloadSafeInfo.windowPopUrl = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.windowPopUrl)) {
            downloadSafeInfo.windowPopUrl = "";
        }
        // Uses the same fallback scheme as downloadPauseEnable.
        downloadSafeInfo.webPageTipbarSwitch = jSONObject.optBoolean(StringDecoder.decode(""), new Boolean(StringDecoder.decode("")).booleanValue());
        downloadSafeInfo.webPageTipbarText = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.webPageTipbarText)) {
            downloadSafeInfo.webPageTipbarText = "";
        }
        downloadSafeInfo.autoDownloadUrl = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.autoDownloadUrl)) {
            downloadSafeInfo.autoDownloadUrl = "";
        }
        // A new ComplianceInfo is created on every parse and attached before it parses its child
        // object, so any earlier instance is dropped. optJSONObject yields null when the key is
        // absent or not an object, and that null is passed on to parseJson.
        AdInfo.ComplianceInfo complianceInfo = new AdInfo.ComplianceInfo();
        downloadSafeInfo.complianceInfo = complianceInfo;
        complianceInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")));
        downloadSafeInfo.recordNumber = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.recordNumber)) {
            downloadSafeInfo.recordNumber = "";
        }
    }

    /**
     * Fills the given object, or a new one if null, and returns it. A field skipped here leaves
     * any existing key in a supplied object untouched.
     */
    public static JSONObject toDownloadSafeInfoJson(AdInfo.DownloadSafeInfo downloadSafeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = downloadSafeInfo.permissionInfo;
        // Null or empty strings are left out, and the parser reads a missing key back as an empty
        // string.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadSafeInfo.permissionInfo);
        }
        String str2 = downloadSafeInfo.appName;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadSafeInfo.appName);
        }
        String str3 = downloadSafeInfo.corporationName;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadSafeInfo.corporationName);
        }
        // A size of 0 is omitted, matching the 0 that optLong returns for a missing key.
        if (downloadSafeInfo.packageSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadSafeInfo.packageSize);
        }
        String str4 = downloadSafeInfo.appVersion;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadSafeInfo.appVersion);
        }
        String str5 = downloadSafeInfo.appPrivacyUrl;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadSafeInfo.appPrivacyUrl);
        }
        String str6 = downloadSafeInfo.appPermissionInfoUrl;
        if (str6 != null && !str6.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadSafeInfo.appPermissionInfoUrl);
        }
        String str7 = downloadSafeInfo.introductionInfo;
        if (str7 != null && !str7.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadSafeInfo.introductionInfo);
        }
        String str8 = downloadSafeInfo.introductionInfoUrl;
        if (str8 != null && !str8.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadSafeInfo.introductionInfoUrl);
        }
        // Written only when true, since false is the parse default for these two flags.
        if (downloadSafeInfo.secWindowPopNoWifiSwitch) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadSafeInfo.secWindowPopNoWifiSwitch);
        }
        if (downloadSafeInfo.secWindowPopSwitch) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadSafeInfo.secWindowPopSwitch);
        }
        // Always written, whatever its value, so a false is kept even though the parse fallback
        // may be true.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadSafeInfo.downloadPauseEnable);
        String str9 = downloadSafeInfo.windowPopUrl;
        if (str9 != null && !str9.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadSafeInfo.windowPopUrl);
        }
        // Also written unconditionally, for the same reason as downloadPauseEnable.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadSafeInfo.webPageTipbarSwitch);
        String str10 = downloadSafeInfo.webPageTipbarText;
        if (str10 != null && !str10.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadSafeInfo.webPageTipbarText);
        }
        String str11 = downloadSafeInfo.autoDownloadUrl;
        if (str11 != null && !str11.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadSafeInfo.autoDownloadUrl);
        }
        // The compliance child is passed to JsonUtils.putJsonModel without a local null or
        // emptiness check.
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(""), downloadSafeInfo.complianceInfo);
        String str12 = downloadSafeInfo.recordNumber;
        if (str12 != null && !str12.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadSafeInfo.recordNumber);
        }
        return jSONObject;
    }

    /**
     * Throws ClassCastException if the model is not an AdInfo.DownloadSafeInfo. toJson below has
     * the same requirement.
     */
    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseDownloadSafeInfo((AdInfo.DownloadSafeInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toDownloadSafeInfoJson((AdInfo.DownloadSafeInfo) jsonModel, jSONObject);
    }
}
