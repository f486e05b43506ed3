/*
 * Maps a ReportConfig to and from a JSONObject keyed by decoded strings. The fields are a switch
 * value, a list of strings, a list of ActivityRule objects, a byte count, a sample rate and a list
 * of ReflectBinding objects. Reading rebuilds all three lists from JSON arrays and hands each
 * object element to that element's own parseJson. Writing adds the non-zero scalars and always
 * passes the three lists to JsonUtils.putValue. parseJson and toJson cast the model and delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.trace.ReportConfig;
import com.kwad.sdk.reflect.model.ReflectBinding;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SdkConfigJsonParser implements JsonParser2 {
	public static void readFromJson(ReportConfig reportConfig, JSONObject json) {
		if (json == null) {
			return;
		}
		reportConfig.funcSwitch = json.optLong(StringDecoder.decode(""));
		// Each list is replaced before its array is read, so after a read with a non-null object
		// all three lists are non-null, and a list is empty when its key is missing.
		reportConfig.whiteList = new ArrayList<>();
		JSONArray optJSONArray = json.optJSONArray(StringDecoder.decode(""));
		// This counter is used only by the last loop, over the reflect bindings; the first two
		// loops keep their own indices.
		int i = 0;
		if (optJSONArray != null) {
			for (int i2 = 0; i2 < optJSONArray.length(); i2++) {
				// Elements are cast to String and kept in array order.
				reportConfig.whiteList.add((String) optJSONArray.opt(i2));
			}
		}
		reportConfig.activityRules = new ArrayList<>();
		JSONArray optJSONArray2 = json.optJSONArray(StringDecoder.decode(""));
		if (optJSONArray2 != null) {
			for (int i3 = 0; i3 < optJSONArray2.length(); i3++) {
				ReportConfig.ActivityRule activityRule = new ReportConfig.ActivityRule();
				activityRule.parseJson(optJSONArray2.optJSONObject(i3));
				reportConfig.activityRules.add(activityRule);
			}
		}
		reportConfig.byteCount = json.optLong(StringDecoder.decode(""));
		// optDouble returns NaN, not zero, when the key is missing.
		reportConfig.sampleRate = json.optDouble(StringDecoder.decode(""));
		reportConfig.reflectBindings = new ArrayList<>();
		JSONArray optJSONArray4 = json.optJSONArray(StringDecoder.decode(""));
		if (optJSONArray4 != null) {
			// Counts up from the zero set above, since the earlier loops never touch this counter.
			while (i < optJSONArray4.length()) {
				ReflectBinding reflectBinding = new ReflectBinding();
				reflectBinding.parseJson(optJSONArray4.optJSONObject(i));
				reportConfig.reflectBindings.add(reflectBinding);
				i++;
			}
		}
	}

	public static JSONObject writeToJson(ReportConfig reportConfig, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		long j = reportConfig.funcSwitch;
		if (j != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(""), j);
		}
		JsonUtils.putValue(json, StringDecoder.decode(""), reportConfig.whiteList);
		JsonUtils.putValue(json, StringDecoder.decode(""), reportConfig.activityRules);
		long j2 = reportConfig.byteCount;
		if (j2 != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(""), j2);
		}
		double d = reportConfig.sampleRate;
		// Only an exact 0.0 is skipped; every other value is written.
		if (d != 0.0d) {
			JsonUtils.putValue(json, StringDecoder.decode(""), d);
		}
		JsonUtils.putValue(json, StringDecoder.decode(""), reportConfig.reflectBindings);
		return json;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFromJson((ReportConfig) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeToJson((ReportConfig) model, json);
	}
}
