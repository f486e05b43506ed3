/*
 * Turns a count and a list of key/value entries into one JSON object, then nests that object under
 * a single key of an outer JSON object, which toJson returns.
 */
package com.kwad.sdk.commercial.report.model;

import app.widget.core.StringDecoder;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.model.BaseCommercialModel;
import com.kwad.sdk.utils.JsonUtils;

import java.util.List;

import org.json.JSONObject;

@KsJson
public class CommercialPayload extends BaseCommercialModel {

	public int count;

	public List<KeyValue> entries;

	@Override
	public JSONObject toJson() {
		JSONObject payloadJsonObject = new JSONObject();
		// entries must not be null, or the for-each throws NullPointerException. Each entry is
		// written before count, so count is written last.
		for (KeyValue kv : entries) {
			JsonUtils.putValue(payloadJsonObject, kv.key, kv.value);
		}

		JsonUtils.putValue(payloadJsonObject, StringDecoder.decode(""), count);

		JSONObject eventJsonObject = new JSONObject();
		JsonUtils.putValue(eventJsonObject, StringDecoder.decode(""), payloadJsonObject);

		return eventJsonObject;
	}
}
