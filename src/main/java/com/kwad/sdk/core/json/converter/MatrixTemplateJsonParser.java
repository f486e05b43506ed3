/*
 * Converts the template id and render type of an AdMatrixInfo.BaseMatrixTemplate to and from JSON,
 * through JsonParser2 methods that cast the model and delegate to parseFields and buildJson.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class MatrixTemplateJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		parseFields((AdMatrixInfo.BaseMatrixTemplate) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return buildJson((AdMatrixInfo.BaseMatrixTemplate) jsonModel, jSONObject);
	}

	public static void parseFields(AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate, JSONObject jSONObject) {
		if (jSONObject != null) {
			baseMatrixTemplate.templateId = jSONObject.optString(StringDecoder.decode(""));
			if (baseMatrixTemplate.templateId != null) {
				String str = JSONObject.NULL.toString();
				String str2 = baseMatrixTemplate.templateId;
				// Maps the "null" text that optString gives for a JSON null to "".
				if (str.equals(str2)) {
					baseMatrixTemplate.templateId = "";
				}
			}

			baseMatrixTemplate.renderType = jSONObject.optInt(StringDecoder.decode(""));
		}
	}

	public static JSONObject buildJson(AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}

		// Null and "" are both skipped, so a re-read yields "".
		if (baseMatrixTemplate.templateId != null && !baseMatrixTemplate.templateId.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), baseMatrixTemplate.templateId);
		}

		// A renderType of 0 is omitted; parsing the missing key gives 0 again.
		if (baseMatrixTemplate.renderType != 0) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(""), baseMatrixTemplate.renderType);
		}

		return jSONObject;
	}
}
