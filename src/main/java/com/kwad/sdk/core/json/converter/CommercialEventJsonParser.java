/*
 * Serializes a CommercialEvent's type and value strings with org.json, reading and writing the
 * same two decoded keys. Each interface method casts its JsonModel to CommercialEvent and calls
 * the matching static method.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.commercial.event.CommercialEvent;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CommercialEventJsonParser implements JsonParser2 {
	public static void parseJson(CommercialEvent commercialEvent, JSONObject json) {
		if (json == null) {
			return;
		}

		// A missing key yields an empty string; a JSON null is reported as the text "null" and
		// folded to empty just below.
		commercialEvent.eventType = json.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(commercialEvent.eventType)) {
			commercialEvent.eventType = "";
		}
		commercialEvent.eventValue = json.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(commercialEvent.eventValue)) {
			commercialEvent.eventValue = "";
		}
	}

	/**
	 * Writes each string only when it is non-null and non-empty, so an event with both fields
	 * empty becomes an empty object.
	 */
	public static JSONObject toJson(CommercialEvent commercialEvent, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		if (commercialEvent.eventType != null && !commercialEvent.eventType.equals("")) {
			JsonUtils.putValue(
					json,
					StringDecoder.decode(""),
					commercialEvent.eventType);
		}
		if (commercialEvent.eventValue != null && !commercialEvent.eventValue.equals("")) {
			JsonUtils.putValue(
					json,
					StringDecoder.decode(""),
					commercialEvent.eventValue);
		}
		return json;
	}

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		parseJson((CommercialEvent) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		// Passing a model of any other type raises ClassCastException here.
		return toJson((CommercialEvent) jsonModel, json);
	}
}
