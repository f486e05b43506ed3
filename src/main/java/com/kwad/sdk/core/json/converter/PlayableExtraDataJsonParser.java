/*
 * Reads and writes the single playableExtraData string of
 * PlayableExtraDataHandler.PlayableExtraInfo under a decoded key. Reading turns a missing key into
 * an empty string and also maps the text of JSONObject.NULL to empty. Writing omits a null or
 * empty string, so the two directions agree except that null comes back empty. parseJson and
 * toJson cast the model and delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.jshandler.PlayableExtraDataHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PlayableExtraDataJsonParser implements JsonParser2 {
	public static void readFromJson(PlayableExtraDataHandler.PlayableExtraInfo playableExtraInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		playableExtraInfo.playableExtraData = jSONObject.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(playableExtraInfo.playableExtraData)) {
			playableExtraInfo.playableExtraData = "";
		}
	}

	/**
	 * Returns the given object with the key added, or a new object when none is passed.
	 */
	public static JSONObject writeToJson(PlayableExtraDataHandler.PlayableExtraInfo playableExtraInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		String str = playableExtraInfo.playableExtraData;
		if (str != null && !str.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), playableExtraInfo.playableExtraData);
		}
		return jSONObject;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFromJson((PlayableExtraDataHandler.PlayableExtraInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeToJson((PlayableExtraDataHandler.PlayableExtraInfo) model, json);
	}
}
