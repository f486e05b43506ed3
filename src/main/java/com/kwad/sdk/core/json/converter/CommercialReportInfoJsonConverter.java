/*
 * Copies a report model between a JSON object and its fields: one int status and three string
 * URLs. Parsing turns absent or null string values into empty strings, and writing leaves out zero
 * and empty values, so both directions treat the same values as unset. The interface methods only
 * cast and delegate to the static pair.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.commercial.report.CommercialReportInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CommercialReportInfoJsonConverter implements JsonParser2 {
    /**
     * Leaves the model unchanged when the JSON is null; the model itself must be non-null.
     */
    public static void parseCommercialReportInfo(CommercialReportInfo reportInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        reportInfo.status = jsonObject.optInt(StringDecoder.decode(""));
        reportInfo.url = jsonObject.optString(StringDecoder.decode(""));
        // A JSON null can come back from optString as the text "null", so it is reset to empty
        // here; a real string value "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(reportInfo.url)) {
            reportInfo.url = "";
        }
        reportInfo.downloadUrl = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportInfo.downloadUrl)) {
            reportInfo.downloadUrl = "";
        }
        reportInfo.backupUrl = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reportInfo.backupUrl)) {
            reportInfo.backupUrl = "";
        }
    }

    /**
     * Writes into the supplied object and returns that same object, so one JSON object can collect
     * output; a null argument starts a fresh object.
     */
    public static JSONObject toCommercialReportInfoJson(CommercialReportInfo reportInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (reportInfo.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportInfo.status);
        }
        // Null and empty both skip the key, so a url of "" is absent from the output and parses
        // back as "" because optString falls back to empty.
        if (reportInfo.url != null && !reportInfo.url.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportInfo.url);
        }
        if (reportInfo.downloadUrl != null && !reportInfo.downloadUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportInfo.downloadUrl);
        }
        if (reportInfo.backupUrl != null && !reportInfo.backupUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportInfo.backupUrl);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseCommercialReportInfo((CommercialReportInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toCommercialReportInfoJson((CommercialReportInfo) jsonModel, jsonObject);
    }
}
