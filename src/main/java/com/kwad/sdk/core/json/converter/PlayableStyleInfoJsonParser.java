/*
 * Reads and writes the playableOrientation int of AdInfo.PlayableStyleInfo under a decoded key;
 * parseJson and toJson cast the model and delegate to the static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PlayableStyleInfoJsonParser implements JsonParser2 {
	public static void readFromJson(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// optInt returns zero for a missing key, so a JSON object without the key sets the
		// orientation to zero.
		playableStyleInfo.playableOrientation = jSONObject.optInt(StringDecoder.decode(""));
	}

	public static JSONObject writeToJson(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		int i = playableStyleInfo.playableOrientation;
		// Zero is left out, since reading the output back without the key gives zero anyway.
		if (i != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), i);
		}
		return jSONObject;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFromJson((AdInfo.PlayableStyleInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeToJson((AdInfo.PlayableStyleInfo) model, json);
	}
}
