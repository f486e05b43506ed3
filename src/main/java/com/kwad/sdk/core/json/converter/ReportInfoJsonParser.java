/*
 * Converts a report record, made of two long ids, two ints and a source string, to and from a
 * JSONObject. parseJson and toJson cast the generic model and delegate to the static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.report.ReportInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ReportInfoJsonParser implements JsonParser2 {
    /**
     * A null jsonObject leaves every field unchanged.
     */
    public static void parseReportInfo(ReportInfo reportInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            // The longs and ints fall back to 0 when a key is missing or not numeric.
            reportInfo.llsid = jsonObject.optLong(StringDecoder.decode(""));
            reportInfo.creativeId = jsonObject.optLong(StringDecoder.decode(""));
            reportInfo.score = jsonObject.optInt(StringDecoder.decode(""));
            reportInfo.scoreType = jsonObject.optInt(StringDecoder.decode(""));
            // optString yields the text "null" for a JSON null, and this check turns it back into
            // an empty source.
            reportInfo.source = jsonObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(reportInfo.source)) {
                reportInfo.source = "";
            }
        }
    }

    /**
     * Each field is written only when it is non-zero or non-empty, mirroring the parse defaults. A
     * source of null and a source of "" are both omitted and read back as "". A non-null
     * jsonObject is filled in place and returned.
     */
    public static JSONObject toReportInfoJson(ReportInfo reportInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        long llsid = reportInfo.llsid;
        if (llsid != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), llsid);
        }
        long creativeId = reportInfo.creativeId;
        if (creativeId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), creativeId);
        }
        int score = reportInfo.score;
        if (score != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), score);
        }
        int scoreType = reportInfo.scoreType;
        if (scoreType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), scoreType);
        }
        String source = reportInfo.source;
        if (!(source == null || source.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reportInfo.source);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseReportInfo((ReportInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toReportInfoJson((ReportInfo) model, jsonObject);
    }
}
