/*
 * Maps the app, SDK and device fields of AppInfoHandler.AppInfo to and from a JSONObject whose
 * keys all come from StringDecoder.decode. readFromJson reads each field with optString or optInt,
 * so missing keys become an empty string or zero, and it turns the literal text of JSONObject.NULL
 * into an empty string. writeToJson omits null or empty strings and zero ints. Reading its output
 * back therefore gives the same values, except that null strings come back empty. parseJson and
 * toJson cast the model and delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.jshandler.AppInfoHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AppInfoJsonParser2 implements JsonParser2 {
	/**
	 * Does nothing for a null object and leaves every field as it was; otherwise it overwrites
	 * every field, including those whose keys are absent.
	 */
	public static void readFromJson(AppInfoHandler.AppInfo appInfo, JSONObject json) {
		if (json == null) {
			return;
		}
		appInfo.sdkVersion = json.optString(StringDecoder.decode(""));
		// A JSON null read through optString comes back as the text of JSONObject.NULL, so it is
		// mapped to an empty string; the same check follows each string field below.
		if (JSONObject.NULL.toString().equals(appInfo.sdkVersion)) {
			appInfo.sdkVersion = "";
		}
		// optInt yields zero when the key is missing or its value can't be read as a number, and
		// the writer treats zero as absent.
		appInfo.sdkVersionCode = json.optInt(StringDecoder.decode(""));
		appInfo.packageName = json.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(appInfo.packageName)) {
			appInfo.packageName = "";
		}
		appInfo.appVersionCode = json.optInt(StringDecoder.decode(""));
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
		appInfo.osVersion = json.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(appInfo.osVersion)) {
			appInfo.osVersion = "";
		}
		appInfo.brand = json.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(appInfo.brand)) {
			appInfo.brand = "";
		}
		appInfo.model = json.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(appInfo.model)) {
			appInfo.model = "";
		}
		appInfo.deviceId = json.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(appInfo.deviceId)) {
			appInfo.deviceId = "";
		}
		appInfo.screenWidth = json.optInt(StringDecoder.decode(""));
		appInfo.imei = json.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(appInfo.imei)) {
			appInfo.imei = "";
		}
		appInfo.screenHeight = json.optInt(StringDecoder.decode(""));
		appInfo.language = json.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(appInfo.language)) {
			appInfo.language = "";
		}
		appInfo.itemValue = json.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(appInfo.itemValue)) {
			appInfo.itemValue = "";
		}
		appInfo.networkType = json.optInt(StringDecoder.decode(""));
		appInfo.ipType = json.optInt(StringDecoder.decode(""));
		appInfo.cpuCount = json.optInt(StringDecoder.decode(""));
		appInfo.totalMemory = json.optInt(StringDecoder.decode(""));
	}

	/**
	 * Writes into the caller's object when one is given, so existing keys stay unless overwritten,
	 * and returns that same object; a null argument yields a new one.
	 */
	public static JSONObject writeToJson(AppInfoHandler.AppInfo appInfo, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		String str = appInfo.sdkVersion;
		// Null and empty strings are both skipped, so a null field reads back as an empty string
		// rather than null.
		if (str != null && !str.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.sdkVersion);
		}
		int i = appInfo.sdkVersionCode;
		// Zero is never written, which matches the zero that optInt returns for a missing key;
		// each int field below follows the same rule.
		if (i != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(""), i);
		}
		String str2 = appInfo.packageName;
		if (str2 != null && !str2.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.packageName);
		}
		int i2 = appInfo.appVersionCode;
		if (i2 != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(""), i2);
		}
		int i3 = appInfo.sdkType;
		if (i3 != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(""), i3);
		}
		String str3 = appInfo.appVersion;
		if (str3 != null && !str3.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.appVersion);
		}
		String str4 = appInfo.appName;
		if (str4 != null && !str4.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.appName);
		}
		String str5 = appInfo.appId;
		if (str5 != null && !str5.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.appId);
		}
		String str6 = appInfo.osVersion;
		if (str6 != null && !str6.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.osVersion);
		}
		String str7 = appInfo.brand;
		if (str7 != null && !str7.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.brand);
		}
		String str8 = appInfo.model;
		if (str8 != null && !str8.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.model);
		}
		String str9 = appInfo.deviceId;
		if (str9 != null && !str9.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.deviceId);
		}
		int i4 = appInfo.screenWidth;
		if (i4 != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(""), i4);
		}
		String str10 = appInfo.imei;
		if (str10 != null && !str10.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.imei);
		}
		int i5 = appInfo.screenHeight;
		if (i5 != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(""), i5);
		}
		String str11 = appInfo.language;
		if (str11 != null && !str11.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.language);
		}
		String str12 = appInfo.itemValue;
		if (str12 != null && !str12.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(""), appInfo.itemValue);
		}
		int i6 = appInfo.networkType;
		if (i6 != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(""), i6);
		}
		int i7 = appInfo.ipType;
		if (i7 != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(""), i7);
		}
		int i8 = appInfo.cpuCount;
		if (i8 != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(""), i8);
		}
		int i9 = appInfo.totalMemory;
		if (i9 != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(""), i9);
		}
		return json;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFromJson((AppInfoHandler.AppInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeToJson((AppInfoHandler.AppInfo) model, json);
	}
}
