/*
 * Converts an AdMatrixInfo.MatrixTemplate, three strings and a long version code, to and from
 * JSON. Each string is read with optString and then cleaned: a JSON null, which optString reports
 * as the text "null", becomes an empty string, just as a missing key does. The writer leaves out
 * empty or null strings and a zero version code, so a parsed template written back carries only
 * the fields that had real values.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class MatrixTemplateParser implements JsonParser2 {
    public static void fillFromJson(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject json) {
        if (json == null) {
            return;
        }
        matrixTemplate.templateUrl = json.optString(StringDecoder.decode(""));
        // Without this step, a JSON null under this key would leave the four-character string
        // "null" here, and the writer would then emit it as a real URL.
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateUrl)) {
            matrixTemplate.templateUrl = "";
        }
        matrixTemplate.templateVersion = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateVersion)) {
            matrixTemplate.templateVersion = "";
        }
        // A missing or non-numeric version code reads as 0, which toJson then leaves out.
        matrixTemplate.templateVersionCode = json.optLong(StringDecoder.decode(""));
        matrixTemplate.templateMd5 = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(matrixTemplate.templateMd5)) {
            matrixTemplate.templateMd5 = "";
        }
    }

    public static JSONObject toJson(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        String templateUrl = matrixTemplate.templateUrl;
        if (templateUrl != null && !templateUrl.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(""), matrixTemplate.templateUrl);
        }
        String templateVersion = matrixTemplate.templateVersion;
        if (templateVersion != null && !templateVersion.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(""), matrixTemplate.templateVersion);
        }
        if (matrixTemplate.templateVersionCode != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(""), matrixTemplate.templateVersionCode);
        }
        String templateMd5 = matrixTemplate.templateMd5;
        if (templateMd5 != null && !templateMd5.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(""), matrixTemplate.templateMd5);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fillFromJson((AdMatrixInfo.MatrixTemplate) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdMatrixInfo.MatrixTemplate) model, json);
    }
}
