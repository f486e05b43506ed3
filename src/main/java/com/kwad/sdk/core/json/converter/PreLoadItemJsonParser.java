/*
 * Converts the cache time, expiry time and preload id of SplashPreloadManager.PreLoadItem to and
 * from a JSONObject keyed by decoded strings. The writer leaves out zero times and a null or empty
 * id. The reader turns those missing keys back into zero and an empty string, and also replaces
 * the text of JSONObject.NULL with an empty string. parseJson and toJson cast the model and
 * delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.ad.splashscreen.SplashPreloadManager;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PreLoadItemJsonParser implements JsonParser2 {
	public static void readFromJson(SplashPreloadManager.PreLoadItem preLoadItem, JSONObject json) {
		if (json == null) {
			return;
		}
		preLoadItem.cacheTime = json.optLong(StringDecoder.decode(""));
		preLoadItem.expiredTime = json.optLong(StringDecoder.decode(""));
		preLoadItem.preloadId = json.optString(StringDecoder.decode(""));
		// A JSON null comes back from optString as the text of JSONObject.NULL, so it is reset to
		// an empty string.
		if (JSONObject.NULL.toString().equals(preLoadItem.preloadId)) {
			preLoadItem.preloadId = "";
		}
	}

	public static JSONObject writeToJson(SplashPreloadManager.PreLoadItem preLoadItem, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		long j = preLoadItem.cacheTime;
		// Zero times are omitted because optLong restores zero for the missing key.
		if (j != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(""), j);
		}
		long j2 = preLoadItem.expiredTime;
		if (j2 != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(""), j2);
		}
		String str = preLoadItem.preloadId;
		if (str != null && !str.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(""), preLoadItem.preloadId);
		}
		return json;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFromJson((SplashPreloadManager.PreLoadItem) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeToJson((SplashPreloadManager.PreLoadItem) model, json);
	}
}
