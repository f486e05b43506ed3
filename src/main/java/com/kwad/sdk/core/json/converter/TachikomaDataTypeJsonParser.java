/*
 * Reads and writes TachikomaData's single dataType int under a key obtained from StringDecoder;
 * the two JsonModel overrides cast the model and hand off to the static typed versions.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.tachikoma.response.TachikomaData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaDataTypeJsonParser implements JsonParser2 {
	public static void parseJson(TachikomaData tachikomaData, JSONObject json) {
		if (json == null) {
			return;
		}
		// optInt yields 0 when the key is absent or not a number, so a present but empty object
		// sets dataType to 0, while a null object leaves it as it was.
		tachikomaData.dataType = json.optInt(StringDecoder.decode(""));
	}

	public static JSONObject toJson(TachikomaData tachikomaData, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Leaving 0 out still round-trips: parsing the output back gives 0 through optInt.
		if (tachikomaData.dataType != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(""), tachikomaData.dataType);
		}
		return json;
	}

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		// A model that is not a TachikomaData throws ClassCastException here.
		parseJson((TachikomaData) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return toJson((TachikomaData) jsonModel, json);
	}
}
