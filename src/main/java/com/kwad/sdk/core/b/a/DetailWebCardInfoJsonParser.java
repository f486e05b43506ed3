/*
 * Reads and writes a DetailWebCardInfo against a JSONObject, field by field. Numbers come in
 * through optInt and optLong, and strings through optString with a JSON null turned into "". The
 * writer leaves out any field still at 0 or "", so output holds only set values. The parseJson and
 * toJson overrides cast the shared JsonModel type and delegate to the static pair.
 */
package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.core.response.model.AdStyleInfo;

import org.json.JSONObject;

public final class DetailWebCardInfoJsonParser implements JsonParser2 {
  /**
   * Does nothing when jsonObject is null. Otherwise it assigns every field, falling back to 0 or
   * "" for keys that are missing.
   */
  public static void readFromJson(
      AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // optInt truncates a fractional number, so 2.7 in the JSON becomes a style of 2.
    detailWebCardInfo.style =
        jsonObject.optInt(StringDecoder.decode(""));
    detailWebCardInfo.maxTimeOut =
        jsonObject.optLong(StringDecoder.decode(""));
    detailWebCardInfo.typeLandscape =
        jsonObject.optLong(StringDecoder.decode(""));
    detailWebCardInfo.typePortrait =
        jsonObject.optLong(StringDecoder.decode(""));
    detailWebCardInfo.cardUrl =
        jsonObject.optString(StringDecoder.decode(""));
    // Guards against optString's "null" text for a JSON null value, so cardUrl ends up "" rather
    // than the four-letter word.
    if (JSONObject.NULL.toString().equals(detailWebCardInfo.cardUrl)) {
      detailWebCardInfo.cardUrl = "";
    }
    detailWebCardInfo.cardData =
        jsonObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(detailWebCardInfo.cardData)) {
      detailWebCardInfo.cardData = "";
    }
    detailWebCardInfo.cardShowTime =
        jsonObject.optLong(StringDecoder.decode(""));
    detailWebCardInfo.cardType =
        jsonObject.optInt(StringDecoder.decode(""));
  }

  /**
   * A null jsonObject gets a fresh object. Otherwise keys are added to the caller's object and
   * that same object is returned.
   */
  public static JSONObject writeToJson(
      AdStyleInfo.PlayDetailInfo.DetailWebCardInfo
          detailWebCardInfo,
      JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Each numeric field is written only when non-zero. For example, typeLandscape 0 adds no key,
    // and a later read gives 0 again.
    if (detailWebCardInfo.style != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), detailWebCardInfo.style);
    }
    if (detailWebCardInfo.maxTimeOut != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), detailWebCardInfo.maxTimeOut);
    }
    if (detailWebCardInfo.typeLandscape != 0) {
      JsonUtils.putValue(
          jsonObject, StringDecoder.decode(""), detailWebCardInfo.typeLandscape);
    }
    if (detailWebCardInfo.typePortrait != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), detailWebCardInfo.typePortrait);
    }
    // A null or "" cardUrl is omitted, and reading it back produces "".
    if (detailWebCardInfo.cardUrl != null && !detailWebCardInfo.cardUrl.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), detailWebCardInfo.cardUrl);
    }
    if (detailWebCardInfo.cardData != null && !detailWebCardInfo.cardData.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), detailWebCardInfo.cardData);
    }
    if (detailWebCardInfo.cardShowTime != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), detailWebCardInfo.cardShowTime);
    }
    if (detailWebCardInfo.cardType != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), detailWebCardInfo.cardType);
    }
    return jsonObject;
  }

  /**
   * The cast fails with ClassCastException for any other JsonModel subtype.
   */
  @Override
  public final void parseJson(
      JsonModel jsonModel, JSONObject jsonObject) {
    readFromJson(
        (
                AdStyleInfo.PlayDetailInfo
                    .DetailWebCardInfo)
            jsonModel,
        jsonObject);
  }

  @Override
  public final JSONObject toJson(
      JsonModel jsonModel, JSONObject jsonObject) {
    return writeToJson(
        (
                AdStyleInfo.PlayDetailInfo
                    .DetailWebCardInfo)
            jsonModel,
        jsonObject);
  }
}
