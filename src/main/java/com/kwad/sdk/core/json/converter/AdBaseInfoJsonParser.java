/*
 * Copies an ad's base fields between an AdBaseInfo object and a JSONObject, with every key taken
 * from StringDecoder.decode. readFromJson fills the object through opt* lookups and does nothing
 * for a null JSON object. writeToJson fills a given or new JSONObject and skips zero or false
 * values, except for the expiry time and retry count. parseJson and toJson cast the generic model
 * and delegate to these two static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdBaseInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdBaseInfoJsonParser implements JsonParser2 {
	public static void readFromJson(AdBaseInfo adBaseInfo, JSONObject json) {
		if (json == null) {
			return;
		}
		adBaseInfo.posId = json.optLong(StringDecoder.decode(""));
		adBaseInfo.sourceType = json.optInt(StringDecoder.decode(""));
		adBaseInfo.cacheEnabled = json.optBoolean(StringDecoder.decode(""));
		// When the key is missing, the value is a default parsed from a decoded string rather than
		// zero; retryCount below is read the same way.
		adBaseInfo.expireTime = json.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
		adBaseInfo.materialType = json.optInt(StringDecoder.decode(""));
		adBaseInfo.retryCount = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
	}

	public static JSONObject writeToJson(AdBaseInfo adBaseInfo, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		long j = adBaseInfo.posId;
		if (j != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(""), j);
		}
		int i = adBaseInfo.sourceType;
		if (i != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(""), i);
		}
		boolean z = adBaseInfo.cacheEnabled;
		if (z) {
			JsonUtils.putValue(json, StringDecoder.decode(""), z);
		}
		// Written even when zero, because a missing key reads back as the decoded default rather
		// than the stored value whenever the two differ; retryCount is handled the same way.
		JsonUtils.putValue(json, StringDecoder.decode(""), adBaseInfo.expireTime);
		int i2 = adBaseInfo.materialType;
		if (i2 != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(""), i2);
		}
		JsonUtils.putValue(json, StringDecoder.decode(""), adBaseInfo.retryCount);
		return json;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFromJson((AdBaseInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeToJson((AdBaseInfo) model, json);
	}
}
