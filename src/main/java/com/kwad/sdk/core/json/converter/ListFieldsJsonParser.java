/*
 * Converts a DownloadGlobals.BlockConfig to and from JSON: a list of class-name strings and a list
 * of StackRule objects, each under its own decoded key. Parsing builds new lists, and each stack
 * rule parses its own JSON object. The instance methods cast the JsonModel and forward to the
 * static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.config.DownloadGlobals;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ListFieldsJsonParser implements JsonParser2 {
	public static void parseJson(DownloadGlobals.BlockConfig blockConfig, JSONObject json) {
		if (json == null) {
			return;
		}

		// Both lists are replaced with new lists before reading, so after any non-null json they
		// are non-null, and empty when the key is absent or not an array.
		blockConfig.classNames = new ArrayList<>();
		JSONArray classNamesArray = json.optJSONArray(StringDecoder.decode(""));
		if (classNamesArray != null) {
			for (int i = 0; i < classNamesArray.length(); i++) {
				// Each element is cast to String, so the array must hold only strings.
				blockConfig.classNames.add((String) classNamesArray.opt(i));
			}
		}
		blockConfig.stackRules = new ArrayList<>();
		JSONArray stackRulesArray = json.optJSONArray(StringDecoder.decode(""));
		if (stackRulesArray != null) {
			for (int i = 0; i < stackRulesArray.length(); i++) {
				DownloadGlobals.BlockConfig.StackRule stackRule = new DownloadGlobals.BlockConfig.StackRule();
				// optJSONObject returns null for an element that is not an object, and that null
				// is handed to the rule's own parseJson.
				stackRule.parseJson(stackRulesArray.optJSONObject(i));
				blockConfig.stackRules.add(stackRule);
			}
		}
	}

	public static JSONObject toJson(DownloadGlobals.BlockConfig blockConfig, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Unlike the string parsers, both lists are written whether or not they are empty.
		JsonUtils.putValue(json, StringDecoder.decode(""), blockConfig.classNames);
		JsonUtils.putValue(json, StringDecoder.decode(""), blockConfig.stackRules);
		return json;
	}

	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		parseJson((DownloadGlobals.BlockConfig) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return toJson((DownloadGlobals.BlockConfig) jsonModel, json);
	}
}
