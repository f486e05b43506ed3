/*
 * Reads and writes the preLandingPageShowType int of AdMatrixInfo.PreLandingPageTKInfo under a
 * decoded key; parseJson and toJson cast the model and delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PreLandingPageTKInfoJsonParser implements JsonParser2 {
	public static void readFromJson(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// When the key is missing, the value becomes a default parsed from a decoded string
		// instead of zero.
		preLandingPageTKInfo.preLandingPageShowType = jSONObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
	}

	public static JSONObject writeToJson(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// Always written, even when zero, so reading this output gets the stored value and not the
		// decoded default.
		JsonUtils.putValue(jSONObject, StringDecoder.decode(""), preLandingPageTKInfo.preLandingPageShowType);
		return jSONObject;
	}

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFromJson((AdMatrixInfo.PreLandingPageTKInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeToJson((AdMatrixInfo.PreLandingPageTKInfo) model, json);
	}
}
