/*
 * Copies the single name string of a NameHandler.NameResult to and from a JSONObject, through
 * JsonParser2 methods that cast the model and delegate to parseFields and buildJson.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.ad.reward.jshandler.NameHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardTaskInfoJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		parseFields((NameHandler.NameResult) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return buildJson((NameHandler.NameResult) jsonModel, jSONObject);
	}

	public static void parseFields(NameHandler.NameResult nameResult, JSONObject jSONObject) {
		if (jSONObject != null) {
			nameResult.name = jSONObject.optString(StringDecoder.decode(""));
			if (nameResult.name != null) {
				String str = JSONObject.NULL.toString();
				String str2 = nameResult.name;
				// A JSON null arrives from optString as "null" and is stored as "".
				if (str.equals(str2)) {
					nameResult.name = "";
				}
			}
		}
	}

	public static JSONObject buildJson(NameHandler.NameResult nameResult, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}

		// Null or empty names write no key; parsing that object gives "" again.
		if (nameResult.name != null && !nameResult.name.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), nameResult.name);
		}

		return jSONObject;
	}
}
