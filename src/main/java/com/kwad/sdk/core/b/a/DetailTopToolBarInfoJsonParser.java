/*
 * Copies the fields of a DetailTopToolBarInfo between the model and a JSONObject in both
 * directions. readFromJson pulls each field with the opt getters, so a missing key leaves 0 or ""
 * behind. writeToJson puts back only the fields that differ from those defaults. The JsonParser2
 * overrides cast the generic JsonModel and hand off to the two static methods, which callers may
 * also use directly.
 */
package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.core.response.model.AdStyleInfo;

import org.json.JSONObject;

public final class DetailTopToolBarInfoJsonParser implements JsonParser2 {
  /**
   * Overwrites every listed field of the model. A null jsonObject returns at once and leaves the
   * model untouched; a null model with a non-null object throws NullPointerException on the first
   * assignment.
   */
  public static void readFromJson(
      AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // optLong yields 0 when the key is missing or its value is not numeric, so an explicit 0 and
    // an absent key read the same.
    detailTopToolBarInfo.callButtonShowTime =
        jsonObject.optLong(StringDecoder.decode(""));
    detailTopToolBarInfo.callButtonDescription =
        jsonObject.optString(StringDecoder.decode(""));
    // optString turns a JSON null into the text "null", and this maps it back to "". A real string
    // "null" is cleared too, because only the text is compared.
    if (JSONObject.NULL
        .toString()
        .equals(detailTopToolBarInfo.callButtonDescription)) {
      detailTopToolBarInfo.callButtonDescription = "";
    }
    detailTopToolBarInfo.rewardIconUrl =
        jsonObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL
        .toString()
        .equals(detailTopToolBarInfo.rewardIconUrl)) {
      detailTopToolBarInfo.rewardIconUrl = "";
    }
    detailTopToolBarInfo.rewardCallDescription =
        jsonObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL
        .toString()
        .equals(detailTopToolBarInfo.rewardCallDescription)) {
      detailTopToolBarInfo.rewardCallDescription = "";
    }
    detailTopToolBarInfo.style =
        jsonObject.optInt(StringDecoder.decode(""));
    detailTopToolBarInfo.maxTimeOut =
        jsonObject.optLong(StringDecoder.decode(""));
  }

  /**
   * Fills the object passed in and returns that same object, or a new one when null is passed; the
   * model itself must be non-null.
   */
  public static JSONObject writeToJson(
      AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo
          detailTopToolBarInfo,
      JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Zero counts as unset. A callButtonShowTime of 0 writes no key, and readFromJson then
    // restores 0 from the missing key, so the round trip still holds.
    if (detailTopToolBarInfo.callButtonShowTime != 0) {
      JsonUtils.putValue(
          jsonObject,
          StringDecoder.decode(""),
          detailTopToolBarInfo.callButtonShowTime);
    }
    // Both null and "" are skipped, so either one reads back as "".
    if (detailTopToolBarInfo.callButtonDescription != null
        && !detailTopToolBarInfo.callButtonDescription.equals("")) {
      JsonUtils.putValue(
          jsonObject,
          StringDecoder.decode(""),
          detailTopToolBarInfo.callButtonDescription);
    }
    if (detailTopToolBarInfo.rewardIconUrl != null
        && !detailTopToolBarInfo.rewardIconUrl.equals("")) {
      JsonUtils.putValue(
          jsonObject, StringDecoder.decode(""), detailTopToolBarInfo.rewardIconUrl);
    }
    if (detailTopToolBarInfo.rewardCallDescription != null
        && !detailTopToolBarInfo.rewardCallDescription.equals("")) {
      JsonUtils.putValue(
          jsonObject,
          StringDecoder.decode(""),
          detailTopToolBarInfo.rewardCallDescription);
    }
    if (detailTopToolBarInfo.style != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), detailTopToolBarInfo.style);
    }
    if (detailTopToolBarInfo.maxTimeOut != 0) {
      JsonUtils.putValue(
          jsonObject, StringDecoder.decode(""), detailTopToolBarInfo.maxTimeOut);
    }
    return jsonObject;
  }

  /**
   * Throws ClassCastException if jsonModel is not a DetailTopToolBarInfo.
   */
  @Override
  public final void parseJson(
      JsonModel jsonModel, JSONObject jsonObject) {
    readFromJson(
        (
                AdStyleInfo.PlayDetailInfo
                    .DetailTopToolBarInfo)
            jsonModel,
        jsonObject);
  }

  @Override
  public final JSONObject toJson(
      JsonModel jsonModel, JSONObject jsonObject) {
    return writeToJson(
        (
                AdStyleInfo.PlayDetailInfo
                    .DetailTopToolBarInfo)
            jsonModel,
        jsonObject);
  }
}
