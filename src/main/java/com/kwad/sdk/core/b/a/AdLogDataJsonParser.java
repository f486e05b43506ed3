/*
 * Converts com.kwad.sdk.core.adlog.c.AdLogInfo to and from JSON. readFromJson assigns every field
 * from the object, and writeToJson emits a sparse object that holds only non-default values.
 * parseJson and toJson cast the generic JsonModel and delegate to these two. All keys come from
 * StringDecoder.decode at call time, so a field survives a round trip only if its read and its
 * write use the same decoded key. No read here passes a fallback. A skipped 0 therefore reads back
 * as 0, and a skipped null or empty string reads back as the empty string.
 */
package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.adlog.a_2;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public final class AdLogDataJsonParser implements JsonParser2 {
    /**
     * Returns at once on a null json, leaving model untouched. Otherwise every listed field is
     * overwritten: values absent from json become 0, false, the empty string, null for the raw
     * object, or freshly built nested objects, rather than keeping older values.
     */
    public static void readFromJson(com.kwad.sdk.core.adlog.c.AdLogInfo model, JSONObject json) {
        if (json == null) return;

        // A new AdTemplate is made on every read and parsed from the nested object. optJSONObject
        // supplies null when the key is missing or does not hold an object.
        model.adTemplate = new AdTemplate();
        model.adTemplate.parseJson(json.optJSONObject(StringDecoder.decode("")));
        // Stored as a raw JSONObject rather than a parsed model; it is null when the key is
        // missing or holds a non-object value.
        model.arF = json.optJSONObject(StringDecoder.decode(""));
        model.actionType = json.optInt(StringDecoder.decode(""));
        model.arG = json.optInt(StringDecoder.decode(""));
        model.arH = json.optInt(StringDecoder.decode(""));
        model.kq = json.optInt(StringDecoder.decode(""));
        model.arI = json.optInt(StringDecoder.decode(""));
        model.arJ = json.optInt(StringDecoder.decode(""));
        model.arK = json.optString(StringDecoder.decode(""));
        // optString reports a JSON null as the text null. This guard, repeated after each string
        // read below, turns it into the empty string, just as a missing key does.
        if (JSONObject.NULL.toString().equals(model.arK)) {
            model.arK = "";
        }
        // Long fields use optLong, so values beyond the int range are kept; a missing key gives 0.
        model.arL = json.optLong(StringDecoder.decode(""));
        model.arM = json.optInt(StringDecoder.decode(""));
        model.arN = json.optLong(StringDecoder.decode(""));
        model.adnType = json.optInt(StringDecoder.decode(""));
        model.adnName = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.adnName)) {
            model.adnName = "";
        }
        model.arO = json.optInt(StringDecoder.decode(""));
        model.Lp = json.optInt(StringDecoder.decode(""));
        model.Ln = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.Ln)) {
            model.Ln = "";
        }
        model.arP = json.optInt(StringDecoder.decode(""));
        model.arQ = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.arQ)) {
            model.arQ = "";
        }
        model.arR = json.optInt(StringDecoder.decode(""));
        model.downloadSource = json.optInt(StringDecoder.decode(""));
        model.arS = json.optInt(StringDecoder.decode(""));
        model.arT = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.arT)) {
            model.arT = "";
        }
        model.arU = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.arU)) {
            model.arU = "";
        }
        model.arV = json.optInt(StringDecoder.decode(""));
        model.arW = json.optInt(StringDecoder.decode(""));
        model.arX = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.arX)) {
            model.arX = "";
        }
        model.arY = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.arY)) {
            model.arY = "";
        }
        model.arZ = json.optInt(StringDecoder.decode(""));
        model.asa = json.optInt(StringDecoder.decode(""));
        model.asb = json.optLong(StringDecoder.decode(""));
        model.LP = json.optLong(StringDecoder.decode(""));
        model.asc = json.optLong(StringDecoder.decode(""));
        model.asd = json.optInt(StringDecoder.decode(""));
        model.ase = json.optInt(StringDecoder.decode(""));
        model.downloadStatus = json.optInt(StringDecoder.decode(""));
        model.asf = json.optInt(StringDecoder.decode(""));
        // A new nested object is made before parsing on every read, so the field is never null and
        // never keeps the instance from an earlier read, even when the key is absent.
        model.Lo = new a_2.a();
        model.Lo.parseJson(json.optJSONObject(StringDecoder.decode("")));
        model.OV = json.optInt(StringDecoder.decode(""));
        model.vG = json.optLong(StringDecoder.decode(""));
        model.asg = json.optInt(StringDecoder.decode(""));
        model.ash = json.optInt(StringDecoder.decode(""));
        model.Lm = json.optInt(StringDecoder.decode(""));
        // optDouble returns NaN, not 0, when the key is missing or not numeric.
        model.kt = json.optDouble(StringDecoder.decode(""));
        model.asi = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.asi)) {
            model.asi = "";
        }
        model.asj = json.optInt(StringDecoder.decode(""));
        model.ask = json.optInt(StringDecoder.decode(""));
        model.adxResult = json.optInt(StringDecoder.decode(""));
        model.asl = json.optInt(StringDecoder.decode(""));
        model.asm = json.optInt(StringDecoder.decode(""));
        model.Lq = json.optInt(StringDecoder.decode(""));
        model.asn = json.optInt(StringDecoder.decode(""));
        model.aso = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.aso)) {
            model.aso = "";
        }
    }

    /**
     * Fills the given json, or a new one when it is null, and returns it. Keys this method does
     * not write stay as they were.
     */
    public static JSONObject writeToJson(com.kwad.sdk.core.adlog.c.AdLogInfo adLogInfo, JSONObject json) {
        if (json == null) json = new JSONObject();

        // The template and the raw object are passed on every call with no null or empty check,
        // unlike the scalar fields that follow.
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adLogInfo.adTemplate);
        JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.arF);
        // Each int or long is written only when nonzero, because readFromJson maps a missing key
        // to 0. For example, actionType 0 adds no key and reads back as 0, while actionType 3 is
        // written and reads back as 3.
        if (adLogInfo.actionType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.actionType);
        }
        if (adLogInfo.arG != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.arG);
        }
        if (adLogInfo.arH != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.arH);
        }
        if (adLogInfo.kq != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.kq);
        }
        if (adLogInfo.arI != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.arI);
        }
        if (adLogInfo.arJ != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.arJ);
        }
        // Strings are skipped when null or empty. A skipped null therefore reads back as the empty
        // string, not null.
        if (adLogInfo.arK != null && !adLogInfo.arK.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.arK);
        }
        if (adLogInfo.arL != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.arL);
        }
        if (adLogInfo.arM != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.arM);
        }
        if (adLogInfo.arN != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.arN);
        }
        if (adLogInfo.adnType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.adnType);
        }
        if (adLogInfo.adnName != null && !adLogInfo.adnName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.adnName);
        }
        if (adLogInfo.arO != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.arO);
        }
        if (adLogInfo.Lp != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.Lp);
        }
        if (adLogInfo.Ln != null && !adLogInfo.Ln.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.Ln);
        }
        if (adLogInfo.arP != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.arP);
        }
        if (adLogInfo.arQ != null && !adLogInfo.arQ.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.arQ);
        }
        if (adLogInfo.arR != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.arR);
        }
        if (adLogInfo.downloadSource != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.downloadSource);
        }
        if (adLogInfo.arS != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.arS);
        }
        if (adLogInfo.arT != null && !adLogInfo.arT.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.arT);
        }
        if (adLogInfo.arU != null && !adLogInfo.arU.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.arU);
        }
        if (adLogInfo.arV != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.arV);
        }
        if (adLogInfo.arW != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.arW);
        }
        if (adLogInfo.arX != null && !adLogInfo.arX.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.arX);
        }
        if (adLogInfo.arY != null && !adLogInfo.arY.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.arY);
        }
        if (adLogInfo.arZ != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.arZ);
        }
        if (adLogInfo.asa != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.asa);
        }
        if (adLogInfo.asb != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.asb);
        }
        if (adLogInfo.LP != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.LP);
        }
        if (adLogInfo.asc != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.asc);
        }
        if (adLogInfo.asd != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.asd);
        }
        if (adLogInfo.ase != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.ase);
        }
        if (adLogInfo.downloadStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.downloadStatus);
        }
        if (adLogInfo.asf != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.asf);
        }
        // This nested object, like the template, is passed on every call without a check.
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adLogInfo.Lo);
        if (adLogInfo.OV != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.OV);
        }
        if (adLogInfo.vG != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.vG);
        }
        if (adLogInfo.asg != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.asg);
        }
        if (adLogInfo.ash != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.ash);
        }
        if (adLogInfo.Lm != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.Lm);
        }
        if (adLogInfo.kt != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.kt);
        }
        if (adLogInfo.asi != null && !adLogInfo.asi.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.asi);
        }
        if (adLogInfo.asj != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.asj);
        }
        if (adLogInfo.ask != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.ask);
        }
        if (adLogInfo.adxResult != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.adxResult);
        }
        if (adLogInfo.asl != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.asl);
        }
        if (adLogInfo.asm != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.asm);
        }
        if (adLogInfo.Lq != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.Lq);
        }
        if (adLogInfo.asn != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.asn);
        }
        if (adLogInfo.aso != null && !adLogInfo.aso.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adLogInfo.aso);
        }
        return json;
    }

    /**
     * Casts to com.kwad.sdk.core.adlog.c.AdLogInfo; any other JsonModel type throws
     * ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFromJson((com.kwad.sdk.core.adlog.c.AdLogInfo) model, json);
    }

    /**
     * Uses the same cast; a null json gives a new result object.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((com.kwad.sdk.core.adlog.c.AdLogInfo) model, json);
    }
}
