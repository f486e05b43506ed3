/*
 * Converts a CommercialData model to and from an org.json object, one decoded key per field. The
 * static parseJson fills the fields and the static toJson writes them back. The two instance
 * methods meet the JsonParser2 contract by casting the generic JsonModel and delegating to the
 * static versions.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.commercial.data.CommercialData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CommercialDataJsonParser implements JsonParser2 {
	public static void parseJson(CommercialData commercialData, JSONObject json) {
		if (json == null) {
			return;
		}

		// optString gives an empty string for a missing key and the text "null" for a JSON null,
		// so this check turns that text into an empty string; a real string "null" is turned into
		// an empty string too.
		commercialData.tag = json.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(commercialData.tag)) {
			commercialData.tag = "";
		}
		// A missing flag reads as false and a missing adNum as 0, the same defaults that toJson
		// leaves out.
		commercialData.isVisible = json.optBoolean(StringDecoder.decode(""));
		commercialData.adNum = json.optInt(StringDecoder.decode(""));
		commercialData.isClick = json.optBoolean(StringDecoder.decode(""));
		commercialData.extra = json.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(commercialData.extra)) {
			commercialData.extra = "";
		}
		commercialData.adSource = json.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(commercialData.adSource)) {
			commercialData.adSource = "";
		}
	}

	/**
	 * Only non-default values are written: a false flag, a zero adNum, or a null or empty string
	 * is skipped, and parseJson reads each skipped key back as that default. With a null json a
	 * fresh object is built; otherwise keys go into the caller's object, which is also returned.
	 */
	public static JSONObject toJson(CommercialData commercialData, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		if (commercialData.tag != null && !commercialData.tag.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(""), commercialData.tag);
		}
		if (commercialData.isVisible) {
			JsonUtils.putValue(json, StringDecoder.decode(""), commercialData.isVisible);
		}
		if (commercialData.adNum != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(""), commercialData.adNum);
		}
		if (commercialData.isClick) {
			JsonUtils.putValue(json, StringDecoder.decode(""), commercialData.isClick);
		}
		if (commercialData.extra != null && !commercialData.extra.equals("")) {
			JsonUtils.putValue(
					json,
					StringDecoder.decode(""),
					commercialData.extra);
		}
		if (commercialData.adSource != null && !commercialData.adSource.equals("")) {
			JsonUtils.putValue(
					json,
					StringDecoder.decode(""),
					commercialData.adSource);
		}
		return json;
	}

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		// Throws ClassCastException if the model is not a CommercialData.
		parseJson((CommercialData) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return toJson((CommercialData) jsonModel, json);
	}
}
