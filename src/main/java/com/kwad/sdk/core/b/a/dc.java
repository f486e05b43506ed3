/*
 * Copies a fixed set of string, int, long and array fields between a model object of type b and a
 * JSONObject, in both directions. readFromJson fills the object's fields from the JSON, turning
 * absent or JSON-null text into empty strings and absent numbers into zero. writeToJson emits each
 * field only when it holds a non-default value. The interface methods parseJson and toJson only
 * cast the generic JsonModel and delegate to these two static methods. Fields are visited in the
 * same order in both directions.
 */
package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * The class holds no fields, so each call depends only on the two objects passed to it.
 */
public final class dc implements JsonParser2 {
  /**
   * Overwrites every listed field of adRequestInfo even when its key is absent, so earlier values
   * are not kept: a missing string becomes "" and a missing int or long becomes 0. A null
   * adRequestInfo with a non-null jsonObject throws NullPointerException at the first assignment.
   */
  public static void readFromJson(com.kwad.sdk.core.request.model.b adRequestInfo, JSONObject jsonObject) {
    // With no JSON to read, the method returns before touching any field, so the object keeps the
    // values it already had; this is the only case where previous values survive.
    if (jsonObject == null) {
      return;
    }
    // optString returns "" for an absent key, but for a key whose value is JSON null it returns
    // the text "null", and the check below maps that text back to "". For example, {key: null}
    // first stores "null", then the if replaces it with "". A genuine string value "null" is also
    // turned into "". Every string field below repeats this pair of steps.
    adRequestInfo.avt = jsonObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(adRequestInfo.avt)) {
      adRequestInfo.avt = "";
    }
    adRequestInfo.aBq = jsonObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(adRequestInfo.aBq)) {
      adRequestInfo.aBq = "";
    }
    adRequestInfo.aBr = jsonObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(adRequestInfo.aBr)) {
      adRequestInfo.aBr = "";
    }
    adRequestInfo.aBs = jsonObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(adRequestInfo.aBs)) {
      adRequestInfo.aBs = "";
    }
    adRequestInfo.avu = jsonObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(adRequestInfo.avu)) {
      adRequestInfo.avu = "";
    }
    adRequestInfo.aBt = jsonObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(adRequestInfo.aBt)) {
      adRequestInfo.aBt = "";
    }
    adRequestInfo.aBu = jsonObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(adRequestInfo.aBu)) {
      adRequestInfo.aBu = "";
    }
    adRequestInfo.SZ = jsonObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(adRequestInfo.SZ)) {
      adRequestInfo.SZ = "";
    }
    // optInt gives 0 when the key is missing or its value cannot be read as a number, so 0 doubles
    // as "not present"; writeToJson follows the same convention by skipping zero ints.
    adRequestInfo.Yo = jsonObject.optInt(StringDecoder.decode(""));
    adRequestInfo.Yq = jsonObject.optInt(StringDecoder.decode(""));
    adRequestInfo.aBv = jsonObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(adRequestInfo.aBv)) {
      adRequestInfo.aBv = "";
    }
    adRequestInfo.Yr = jsonObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(adRequestInfo.Yr)) {
      adRequestInfo.Yr = "";
    }
    adRequestInfo.Yt = jsonObject.optInt(StringDecoder.decode(""));
    adRequestInfo.Yu = jsonObject.optInt(StringDecoder.decode(""));
    adRequestInfo.aBw = jsonObject.optInt(StringDecoder.decode(""));
    adRequestInfo.aBx = jsonObject.optInt(StringDecoder.decode(""));
    adRequestInfo.aBy = jsonObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(adRequestInfo.aBy)) {
      adRequestInfo.aBy = "";
    }
    adRequestInfo.aBz = jsonObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(adRequestInfo.aBz)) {
      adRequestInfo.aBz = "";
    }
    adRequestInfo.aBA = jsonObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(adRequestInfo.aBA)) {
      adRequestInfo.aBA = "";
    }
    adRequestInfo.aBB =
        jsonObject.optInt(StringDecoder.decode(""));
    adRequestInfo.aBC =
        jsonObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(adRequestInfo.aBC)) {
      adRequestInfo.aBC = "";
    }
    adRequestInfo.Yn =
        jsonObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(adRequestInfo.Yn)) {
      adRequestInfo.Yn = "";
    }
    adRequestInfo.aBD =
        jsonObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(adRequestInfo.aBD)) {
      adRequestInfo.aBD = "";
    }
    adRequestInfo.aBE =
        jsonObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(adRequestInfo.aBE)) {
      adRequestInfo.aBE = "";
    }
    // aBF is the only array field. optJSONArray leaves it null when the key is absent or its value
    // is not an array, and unlike the strings it gets no fallback value, so code reading aBF must
    // handle null.
    adRequestInfo.aBF = jsonObject.optJSONArray(StringDecoder.decode(""));
    adRequestInfo.aBG =
        jsonObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(adRequestInfo.aBG)) {
      adRequestInfo.aBG = "";
    }
    adRequestInfo.aBH =
        jsonObject.optInt(StringDecoder.decode(""));
    adRequestInfo.aBI =
        jsonObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(adRequestInfo.aBI)) {
      adRequestInfo.aBI = "";
    }
    adRequestInfo.aBJ =
        jsonObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(adRequestInfo.aBJ)) {
      adRequestInfo.aBJ = "";
    }
    adRequestInfo.aBK =
        jsonObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(adRequestInfo.aBK)) {
      adRequestInfo.aBK = "";
    }
    // aBL is the only long field; optLong likewise yields 0 when the key is absent.
    adRequestInfo.aBL =
        jsonObject.optLong(StringDecoder.decode(""));
    adRequestInfo.aBM =
        jsonObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(adRequestInfo.aBM)) {
      adRequestInfo.aBM = "";
    }
    adRequestInfo.aBN =
        jsonObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(adRequestInfo.aBN)) {
      adRequestInfo.aBN = "";
    }
  }

  /**
   * Adds the object's non-default fields to jsonObject and returns that same reference, or a new
   * object if none was given. Because empty strings and zero numbers are skipped, a round trip
   * through readFromJson maps them back to the same defaults: a Yo of 0 is left out, and reading
   * the result sets Yo to 0 again. A null adRequestInfo throws NullPointerException at the first
   * field access.
   */
  public static JSONObject writeToJson(com.kwad.sdk.core.request.model.b adRequestInfo, JSONObject jsonObject) {
    // A null target is allowed, and a new empty object is created in its place, so callers can
    // pass null to get fresh JSON.
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Strings are written only when non-null and non-empty; null and "" are both left out, and
    // readFromJson reads either one back as "".
    if (adRequestInfo.avt != null && !adRequestInfo.avt.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adRequestInfo.avt);
    }
    if (adRequestInfo.aBq != null && !adRequestInfo.aBq.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adRequestInfo.aBq);
    }
    if (adRequestInfo.aBr != null && !adRequestInfo.aBr.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adRequestInfo.aBr);
    }
    if (adRequestInfo.aBs != null && !adRequestInfo.aBs.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adRequestInfo.aBs);
    }
    if (adRequestInfo.avu != null && !adRequestInfo.avu.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adRequestInfo.avu);
    }
    if (adRequestInfo.aBt != null && !adRequestInfo.aBt.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adRequestInfo.aBt);
    }
    if (adRequestInfo.aBu != null && !adRequestInfo.aBu.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adRequestInfo.aBu);
    }
    if (adRequestInfo.SZ != null && !adRequestInfo.SZ.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adRequestInfo.SZ);
    }
    // Ints are written only when non-zero, so after a round trip a field that truly holds 0 cannot
    // be told apart from a missing one.
    if (adRequestInfo.Yo != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adRequestInfo.Yo);
    }
    if (adRequestInfo.Yq != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adRequestInfo.Yq);
    }
    if (adRequestInfo.aBv != null && !adRequestInfo.aBv.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adRequestInfo.aBv);
    }
    if (adRequestInfo.Yr != null && !adRequestInfo.Yr.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adRequestInfo.Yr);
    }
    if (adRequestInfo.Yt != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adRequestInfo.Yt);
    }
    if (adRequestInfo.Yu != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adRequestInfo.Yu);
    }
    if (adRequestInfo.aBw != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adRequestInfo.aBw);
    }
    if (adRequestInfo.aBx != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adRequestInfo.aBx);
    }
    if (adRequestInfo.aBy != null && !adRequestInfo.aBy.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adRequestInfo.aBy);
    }
    if (adRequestInfo.aBz != null && !adRequestInfo.aBz.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adRequestInfo.aBz);
    }
    if (adRequestInfo.aBA != null && !adRequestInfo.aBA.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adRequestInfo.aBA);
    }
    if (adRequestInfo.aBB != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adRequestInfo.aBB);
    }
    if (adRequestInfo.aBC != null && !adRequestInfo.aBC.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adRequestInfo.aBC);
    }
    if (adRequestInfo.Yn != null && !adRequestInfo.Yn.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adRequestInfo.Yn);
    }
    if (adRequestInfo.aBD != null && !adRequestInfo.aBD.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adRequestInfo.aBD);
    }
    if (adRequestInfo.aBE != null && !adRequestInfo.aBE.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adRequestInfo.aBE);
    }
    // aBF has no guard and is handed to putValue even when it is null; how a null array is stored
    // depends on JsonUtils.putValue.
    JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adRequestInfo.aBF);
    if (adRequestInfo.aBG != null && !adRequestInfo.aBG.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adRequestInfo.aBG);
    }
    if (adRequestInfo.aBH != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adRequestInfo.aBH);
    }
    if (adRequestInfo.aBI != null && !adRequestInfo.aBI.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adRequestInfo.aBI);
    }
    if (adRequestInfo.aBJ != null && !adRequestInfo.aBJ.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adRequestInfo.aBJ);
    }
    if (adRequestInfo.aBK != null && !adRequestInfo.aBK.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adRequestInfo.aBK);
    }
    // The long field aBL gets the same zero check as the ints.
    if (adRequestInfo.aBL != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adRequestInfo.aBL);
    }
    if (adRequestInfo.aBM != null && !adRequestInfo.aBM.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adRequestInfo.aBM);
    }
    if (adRequestInfo.aBN != null && !adRequestInfo.aBN.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), adRequestInfo.aBN);
    }
    // Returns either the caller's object or the one created above, in both cases with the
    // non-default fields added.
    return jsonObject;
  }

  /**
   * Casting to b throws ClassCastException if jsonModel is any other JsonModel type; readFromJson
   * does the parsing itself.
   */
  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    readFromJson((com.kwad.sdk.core.request.model.b) jsonModel, jsonObject);
  }

  /**
   * Uses the same cast as parseJson; the result comes from writeToJson, so a null jsonObject
   * yields a newly created one.
   */
  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeToJson((com.kwad.sdk.core.request.model.b) jsonModel, jsonObject);
  }
}
