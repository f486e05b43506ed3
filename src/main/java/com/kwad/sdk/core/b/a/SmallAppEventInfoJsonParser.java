/*
 * Reads and writes a SmallAppReportMsg against a JSONObject. Apart from the int status, every
 * field is a string that defaults to "" when missing or JSON null. writeToJson adds a key only for
 * a non-zero status or a non-empty string, so reading that output reproduces the model. parseJson
 * and toJson cast the JsonModel and call the static methods.
 */
package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SmallAppEventInfoJsonParser implements JsonParser2 {
    /**
     * Returns immediately on a null jSONObject. Otherwise status and all six string fields are
     * overwritten.
     */
    public static void readFromJson(com.kwad.sdk.commercial.smallApp.SmallAppReportMsg model, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        model.status = jSONObject.optInt(StringDecoder.decode(""));
        model.url = jSONObject.optString(StringDecoder.decode(""));
        // optString yields "null" for a JSON null; the same reset to "" is repeated for each
        // string field below.
        if (JSONObject.NULL.toString().equals(model.url)) {
            model.url = "";
        }
        model.aqb = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.aqb)) {
            model.aqb = "";
        }
        model.aqi = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.aqi)) {
            model.aqi = "";
        }
        model.aqG = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.aqG)) {
            model.aqG = "";
        }
        model.aqH = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.aqH)) {
            model.aqH = "";
        }
        model.aqI = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.aqI)) {
            model.aqI = "";
        }
    }

    /**
     * jSONObject may be null, in which case a new object is built and returned; model may not be
     * null.
     */
    public static JSONObject writeToJson(com.kwad.sdk.commercial.smallApp.SmallAppReportMsg model, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A status of 0 is not written and reads back as 0.
        if (model.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), model.status);
        }
        // Each string field is written only if it is non-null and not "". For example, aqG of null
        // and aqG of "" both vanish and come back as "".
        if (model.url != null && !model.url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), model.url);
        }
        if (model.aqb != null && !model.aqb.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), model.aqb);
        }
        if (model.aqi != null && !model.aqi.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), model.aqi);
        }
        if (model.aqG != null && !model.aqG.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), model.aqG);
        }
        if (model.aqH != null && !model.aqH.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), model.aqH);
        }
        if (model.aqI != null && !model.aqI.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), model.aqI);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Passing any other JsonModel type causes ClassCastException here.
        readFromJson((com.kwad.sdk.commercial.smallApp.SmallAppReportMsg) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((com.kwad.sdk.commercial.smallApp.SmallAppReportMsg) jsonModel, jSONObject);
    }
}
