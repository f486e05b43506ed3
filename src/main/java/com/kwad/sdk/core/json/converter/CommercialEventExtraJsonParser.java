/*
 * Reads and writes the key/value pair of a CommercialEventExtra as JSON under two decoded keys.
 * The instance methods let callers that only hold a JsonModel reach the typed static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.commercial.event.CommercialEventExtra;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CommercialEventExtraJsonParser implements JsonParser2 {
	/**
	 * A null json returns at once and leaves both fields as they were.
	 */
	public static void parseJson(CommercialEventExtra eventExtra, JSONObject json) {
		if (json == null) {
			return;
		}

		eventExtra.extraKey = json.optString(StringDecoder.decode(""));
		// Folds a JSON null, which optString reports as the text "null", into an empty string.
		if (JSONObject.NULL.toString().equals(eventExtra.extraKey)) {
			eventExtra.extraKey = "";
		}
		eventExtra.extraValue = json.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(eventExtra.extraValue)) {
			eventExtra.extraValue = "";
		}
	}

	/**
	 * A null or empty key or value is left out of the output, so parseJson reads it back as an
	 * empty string; the given object is filled and returned, or a new one if none was passed.
	 */
	public static JSONObject toJson(CommercialEventExtra eventExtra, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		if (eventExtra.extraKey != null && !eventExtra.extraKey.equals("")) {
			JsonUtils.putValue(
					json,
					StringDecoder.decode(""),
					eventExtra.extraKey);
		}
		if (eventExtra.extraValue != null && !eventExtra.extraValue.equals("")) {
			JsonUtils.putValue(
					json,
					StringDecoder.decode(""),
					eventExtra.extraValue);
		}
		return json;
	}

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		parseJson((CommercialEventExtra) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return toJson((CommercialEventExtra) jsonModel, json);
	}
}
