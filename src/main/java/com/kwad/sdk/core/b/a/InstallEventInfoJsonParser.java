/*
 * Maps an InstallReportMsg to and from a JSONObject. readFromJson fills status, url, downloadId,
 * downloadTime and the aq-prefixed fields with opt getters, defaulting missing keys to 0 or "".
 * writeToJson emits only the fields that are non-zero or non-empty, so reading that output
 * restores the same values. parseJson and toJson are the JsonParser2 entry points and just cast
 * before delegating.
 */
package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class InstallEventInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The JsonModel must really be an InstallReportMsg, or the cast throws ClassCastException.
        readFromJson((com.kwad.sdk.commercial.a.InstallReportMsg) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((com.kwad.sdk.commercial.a.InstallReportMsg) jsonModel, json);
    }

    /**
     * Returns without change when json is null. Otherwise every field is overwritten, including
     * those whose keys are absent.
     */
    public static void readFromJson(com.kwad.sdk.commercial.a.InstallReportMsg model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.status = json.optInt(StringDecoder.decode(""));
        model.url = json.optString(StringDecoder.decode(""));
        // optString reports a JSON null as "null"; this resets it to "". Any field that was
        // explicitly null therefore becomes "", not null.
        if (JSONObject.NULL.toString().equals(model.url)) {
            model.url = "";
        }
        model.aqb = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.aqb)) {
            model.aqb = "";
        }
        model.downloadId = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.downloadId)) {
            model.downloadId = "";
        }
        model.aqc = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.aqc)) {
            model.aqc = "";
        }
        model.aqd = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.aqd)) {
            model.aqd = "";
        }
        // The long and int fields default to 0 when their keys are missing or non-numeric.
        model.aqe = json.optLong(StringDecoder.decode(""));
        model.downloadTime = json.optLong(StringDecoder.decode(""));
        model.aqf = json.optLong(StringDecoder.decode(""));
        model.aqg = json.optInt(StringDecoder.decode(""));
        model.aqh = json.optInt(StringDecoder.decode(""));
    }

    /**
     * Writes into the given object, or a new one if json is null, and returns it; model must not
     * be null.
     */
    public static JSONObject writeToJson(com.kwad.sdk.commercial.a.InstallReportMsg model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // status 0 is treated as unset and written as no key at all, which readFromJson turns back
        // into 0.
        if (model.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.status);
        }
        String url = model.url;
        // null and "" are both skipped, so both read back as "".
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.url);
        }
        if (model.aqb != null && !model.aqb.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.aqb);
        }
        String downloadId = model.downloadId;
        if (downloadId != null && !downloadId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.downloadId);
        }
        if (model.aqc != null && !model.aqc.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.aqc);
        }
        if (model.aqd != null && !model.aqd.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.aqd);
        }
        // The three long fields share the rule that 0L means absent. For example, downloadTime 0
        // is omitted and reads back as 0.
        if (model.aqe != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.aqe);
        }
        if (model.downloadTime != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.downloadTime);
        }
        if (model.aqf != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.aqf);
        }
        if (model.aqg != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.aqg);
        }
        if (model.aqh != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.aqh);
        }
        return json;
    }
}
