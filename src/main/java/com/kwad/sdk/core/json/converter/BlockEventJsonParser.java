/*
 * Reads a block event from a JSONObject into a BlockEvent and writes one back; parseJson and
 * toJson are the JsonParser2 entry points, which cast the model and delegate to parseFields and
 * buildJson. Each key is produced by StringDecoder.decode at the point of use. Absent scalars read
 * as 0 or "", and buildJson skips those same values for most fields, so a read-write-read cycle
 * keeps them equal. The two fields with non-zero read defaults are always written.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BlockEventJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		// The cast throws ClassCastException if a model other than a BlockEvent is passed.
		parseFields((BlockEvent) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return buildJson((BlockEvent) jsonModel, jSONObject);
	}

	public static void parseFields(BlockEvent blockEvent, JSONObject jSONObject) {
		if (jSONObject != null) {
			blockEvent.blockDuration = jSONObject.optLong(StringDecoder.decode(""));
			// Unlike blockDuration, a missing key here yields the decoded default rather than 0,
			// so buildJson writes this field unconditionally.
			blockEvent.blockTimeThreshold = jSONObject.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
			blockEvent.blockLoopInterval = jSONObject.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
			blockEvent.calcBlockOverhead = jSONObject.optLong(StringDecoder.decode(""));
			blockEvent.currentActivity = jSONObject.optString(StringDecoder.decode(""));
			// optString turns a JSON null into the text "null"; this check maps that back to "",
			// which buildJson then omits.
			if (blockEvent.currentActivity != null) {
				String str = JSONObject.NULL.toString();
				String str2 = blockEvent.currentActivity;
				if (str.equals(str2)) {
					blockEvent.currentActivity = "";
				}
			}

			blockEvent.processName = jSONObject.optString(StringDecoder.decode(""));
			if (blockEvent.processName != null) {
				String str3 = JSONObject.NULL.toString();
				String str4 = blockEvent.processName;
				if (str3.equals(str4)) {
					blockEvent.processName = "";
				}
			}

			// A fresh list replaces any earlier one, so a missing or non-array value leaves an
			// empty list rather than null. Each array element is parsed by its own BlockStackItem
			// and added in array order.
			blockEvent.stackTraceSample = new ArrayList();
			JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(""));
			if (optJSONArray != null) {
				for (int i = 0; i < optJSONArray.length(); i++) {
					BlockEvent.BlockStackItem blockStackItem = new BlockEvent.BlockStackItem();
					blockStackItem.parseJson(optJSONArray.optJSONObject(i));
					blockEvent.stackTraceSample.add(blockStackItem);
				}
			}
		}
	}

	public static JSONObject buildJson(BlockEvent blockEvent, JSONObject jSONObject) {
		// With a null target a new object is made; otherwise the caller's object is filled in
		// place and returned.
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}

		if (blockEvent.blockDuration != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), blockEvent.blockDuration);
		}

		// Written even when 0, because omitting it would make a later parseFields fall back to the
		// default instead of 0.
		JsonUtils.putValue(jSONObject, StringDecoder.decode(""), blockEvent.blockTimeThreshold);
		JsonUtils.putValue(jSONObject, StringDecoder.decode(""), blockEvent.blockLoopInterval);
		if (blockEvent.calcBlockOverhead != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), blockEvent.calcBlockOverhead);
		}

		if (blockEvent.currentActivity != null && !blockEvent.currentActivity.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), blockEvent.currentActivity);
		}

		if (blockEvent.processName != null && !blockEvent.processName.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), blockEvent.processName);
		}

		// The list goes to JsonUtils.putValue without an emptiness check.
		JsonUtils.putValue(jSONObject, StringDecoder.decode(""), blockEvent.stackTraceSample);
		return jSONObject;
	}
}
