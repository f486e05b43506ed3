/*
 * Converts a CommercialPayload, a count plus a list of KeyValue entries, to and from a JSONObject
 * keyed by decoded strings. Reading replaces the entry list with a fresh one built from the JSON
 * array and hands each element to KeyValue.parseJson. Writing adds the count when it is non-zero
 * and passes the whole list to JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.commercial.report.model.CommercialPayload;
import com.kwad.sdk.commercial.report.model.KeyValue;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ListConfigJsonParser implements JsonParser2 {
	public static void readFromJson(CommercialPayload commercialPayload, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		commercialPayload.count = jSONObject.optInt(StringDecoder.decode(""));
		// The list is replaced before the array is looked up, so after any read of a non-null
		// object the entries list is non-null, and it is empty when the key is missing or not an
		// array.
		commercialPayload.entries = new ArrayList<>();
		JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(""));
		if (optJSONArray != null) {
			for (int i = 0; i < optJSONArray.length(); i++) {
				KeyValue commercialPayloadEntry = new KeyValue();
				// Each element is parsed into its own new KeyValue and appended in array order.
				commercialPayloadEntry.parseJson(optJSONArray.optJSONObject(i));
				commercialPayload.entries.add(commercialPayloadEntry);
			}
		}
	}

	public static JSONObject writeToJson(CommercialPayload commercialPayload, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		int i = commercialPayload.count;
		if (i != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), i);
		}
		JsonUtils.putValue(jSONObject, StringDecoder.decode(""), commercialPayload.entries);
		return jSONObject;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFromJson((CommercialPayload) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeToJson((CommercialPayload) model, json);
	}
}
