/*
 * Reads and writes a MonitorRule, which holds four string lists, a list of CrashMonitorInfo rules,
 * and threshold, count, ratio and flags. parseJson and toJson cast the model and delegate to the
 * static helpers. Every list is rebuilt on parse. On write, every field except flags is emitted
 * regardless of value, because threshold, count and ratio have non-zero read defaults.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo;
import com.kwad.sdk.crash.online.monitor.config.MonitorRule;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MonitorConfigJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		parseFields((MonitorRule) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return buildJson((MonitorRule) jsonModel, jSONObject);
	}

	public static void parseFields(MonitorRule monitorRule, JSONObject jSONObject) {
		if (jSONObject != null) {
			// Each list is replaced by a new one, so after parsing it is never null. A missing key
			// leaves it empty, and any earlier entries are dropped.
			monitorRule.includeClasses = new ArrayList();
			JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(""));
			if (optJSONArray != null) {
				for (int i = 0; i < optJSONArray.length(); i++) {
					// Elements are added in array order, one entry per index.
					monitorRule.includeClasses.add((String) optJSONArray.opt(i));
				}
			}

			monitorRule.excludeClasses = new ArrayList();
			JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecoder.decode(""));
			if (optJSONArray2 != null) {
				for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
					monitorRule.excludeClasses.add((String) optJSONArray2.opt(i2));
				}
			}

			monitorRule.includePackages = new ArrayList();
			JSONArray optJSONArray3 = jSONObject.optJSONArray(StringDecoder.decode(""));
			if (optJSONArray3 != null) {
				for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
					monitorRule.includePackages.add((String) optJSONArray3.opt(i3));
				}
			}

			monitorRule.excludePackages = new ArrayList();
			JSONArray optJSONArray4 = jSONObject.optJSONArray(StringDecoder.decode(""));
			if (optJSONArray4 != null) {
				for (int i4 = 0; i4 < optJSONArray4.length(); i4++) {
					monitorRule.excludePackages.add((String) optJSONArray4.opt(i4));
				}
			}

			monitorRule.appRules = new ArrayList();
			JSONArray optJSONArray5 = jSONObject.optJSONArray(StringDecoder.decode(""));
			if (optJSONArray5 != null) {
				for (int i5 = 0; i5 < optJSONArray5.length(); i5++) {
					CrashMonitorInfo crashMonitorInfo = new CrashMonitorInfo();
					// Each array element gets its own CrashMonitorInfo, filled from optJSONObject
					// at the same index, so the rule order follows the array.
					crashMonitorInfo.parseJson(optJSONArray5.optJSONObject(i5));
					monitorRule.appRules.add(crashMonitorInfo);
				}
			}

			// A missing key falls back to a default decoded at the call, so for threshold, count
			// and ratio an absent key and 0 give different results.
			monitorRule.threshold = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
			monitorRule.count = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
			monitorRule.ratio = jSONObject.optDouble(StringDecoder.decode(""), new Double(StringDecoder.decode("")).doubleValue());
			monitorRule.flags = jSONObject.optInt(StringDecoder.decode(""));
		}
	}

	public static JSONObject buildJson(MonitorRule monitorRule, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}

		// Lists are handed to JsonUtils.putValue without an emptiness check, unlike the
		// zero-guarded flags below.
		JsonUtils.putValue(jSONObject, StringDecoder.decode(""), monitorRule.includeClasses);
		JsonUtils.putValue(jSONObject, StringDecoder.decode(""), monitorRule.excludeClasses);
		JsonUtils.putValue(jSONObject, StringDecoder.decode(""), monitorRule.includePackages);
		JsonUtils.putValue(jSONObject, StringDecoder.decode(""), monitorRule.excludePackages);
		JsonUtils.putValue(jSONObject, StringDecoder.decode(""), monitorRule.appRules);
		// Written unconditionally: omitting a 0 here would turn into the decoded default on the
		// next parse.
		JsonUtils.putValue(jSONObject, StringDecoder.decode(""), monitorRule.threshold);
		JsonUtils.putValue(jSONObject, StringDecoder.decode(""), monitorRule.count);
		JsonUtils.putValue(jSONObject, StringDecoder.decode(""), monitorRule.ratio);
		// flags reads as 0 when missing, so only a non-zero value needs writing.
		if (monitorRule.flags != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), monitorRule.flags);
		}

		return jSONObject;
	}
}
