/*
 * Reads and writes the displayType int of TachikomaDisplayHandler.TachikomaParams under a decoded
 * key; parseJson and toJson cast the model and delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.tachikoma.handler.TachikomaDisplayHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaParamsJsonParser implements JsonParser2 {
	public static void readFromJson(TachikomaDisplayHandler.TachikomaParams params, JSONObject json) {
		if (json == null) {
			return;
		}
		// A missing key gives zero from optInt, which overwrites any earlier display type.
		params.displayType = json.optInt(StringDecoder.decode(""));
	}

	public static JSONObject writeToJson(TachikomaDisplayHandler.TachikomaParams params, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		int displayType = params.displayType;
		// Zero is omitted because the reader restores zero for the missing key, so a round trip
		// keeps the value.
		if (displayType != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(""), displayType);
		}
		return json;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFromJson((TachikomaDisplayHandler.TachikomaParams) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeToJson((TachikomaDisplayHandler.TachikomaParams) model, json);
	}
}
