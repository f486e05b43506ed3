/*
 * Converts a pair of success and failure counters to and from a JSONObject. The interface methods
 * cast the generic model and delegate to the static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.report.ReportData;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ReportCountJsonParser implements JsonParser2 {
    /**
     * A null input leaves both counters as they were, and a missing key reads as 0.
     */
    public static void parseReportCount(ReportData.ReportCountInfo reportCountInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            reportCountInfo.successCount = jsonObject.optInt(StringDecoder.decode(""));
            reportCountInfo.failCount = jsonObject.optInt(StringDecoder.decode(""));
        }
    }

    /**
     * Zero counters are omitted. A successCount of 5 and failCount of 0 produce one entry, and
     * parsing that object back gives 5 and 0 again. A non-null jsonObject is filled in place.
     */
    public static JSONObject toReportCountJson(ReportData.ReportCountInfo reportCountInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int successCount = reportCountInfo.successCount;
        if (successCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), successCount);
        }
        int failCount = reportCountInfo.failCount;
        if (failCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), failCount);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseReportCount((ReportData.ReportCountInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toReportCountJson((ReportData.ReportCountInfo) model, jsonObject);
    }
}
