/*
 * Wraps one logged event as a JSON payload for upload, with a random UUID that ActionCache uses as
 * the map key and to remove the record after a successful send.
 */
package com.kwad.sdk.report;

import app.widget.core.StringDecoder;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.UUID;

import org.json.JSONObject;

public final class ActionRecord implements JsonConvertible {

	/**
	 * Java runs the field initializers for payload and actionId before this body, although they
	 * are declared below it. The extras from the shared request params are copied first, and then
	 * the biz name, body, event timestamp and id are written after them.
	 */
	public ActionRecord(String bizName, String body, EventInfo eventInfo) {
		RequestParams params = SampleManager.getInstance().getParams();
		JSONObject extra = params.getExtraInfo() != null ? params.getExtraInfo() : new JSONObject();
		Iterator<String> extraIterator = extra.keys();

		while (extraIterator.hasNext()) {
			String key = extraIterator.next();
			JsonHelper.putObject(payload, key, extra.opt(key));
		}
		JsonHelper.putValue(payload, StringDecoder.decode(""), bizName);
		JsonHelper.putValue(payload, StringDecoder.decode(""), body);
		JsonHelper.putValue(payload, StringDecoder.decode(""), eventInfo.timestamp);
		JsonHelper.putValue(payload, StringDecoder.decode(""), actionId);
	}


	public JSONObject payload = new JSONObject();

	public String actionId = UUID.randomUUID().toString();

	@Override
	public final JSONObject toJson() {
		// Returns the live payload object, so changes made by a caller alter what gets uploaded.
		return payload;
	}

	@Override
	@NonNull
	public final String toString() {
		return payload.toString();
	}
}
