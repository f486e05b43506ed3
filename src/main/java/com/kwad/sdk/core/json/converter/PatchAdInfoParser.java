/*
 * Copies a patch ad's weak-style and strong-style display settings between a JSONObject and an
 * AdStyleInfo.PlayDetailInfo.PatchAdInfo. parseFromJson fills the model and toJson writes it back.
 * The two JsonParser2 overrides cast the generic JsonModel and forward to these static overloads.
 * Every key comes from StringDecoder.decode at the point of use. Reading turns absent values into
 * "" or 0, and writing skips null or "" strings and zero numbers, so these defaults vanish on
 * output and return as the same defaults when read again.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PatchAdInfoParser implements JsonParser2 {
   /**
    * Does nothing when object is null, so info keeps its previous values; info itself must be
    * non-null. Otherwise every field is overwritten even when its key is missing, taking
    * optString's "" or optLong/optInt's 0.
    */
   public static void parseFromJson(AdStyleInfo.PlayDetailInfo.PatchAdInfo info, JSONObject object) {
      if (object != null) {
         info.weakStyleIcon = object.optString(StringDecoder.decode(""));
         // optString turns a JSON null into the text "null", so it is reset to ""; a real string
         // "null" is cleared the same way. Example: a null value reads as "null", becomes "", and
         // toJson later leaves the key out.
         if (JSONObject.NULL.toString().equals(info.weakStyleIcon)) {
            info.weakStyleIcon = "";
         }

         info.weakStyleTitle = object.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.weakStyleTitle)) {
            info.weakStyleTitle = "";
         }

         info.weakStyleDownloadingTitle = object.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.weakStyleDownloadingTitle)) {
            info.weakStyleDownloadingTitle = "";
         }

         info.weakStyleAdMark = object.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.weakStyleAdMark)) {
            info.weakStyleAdMark = "";
         }

         info.weakStyleAppearTime = object.optLong(StringDecoder.decode(""));
         // A missing value falls back to Boolean's reading of the decoded text, which is true only
         // for a case-insensitive "true".
         info.weakStyleEnableClose = object.optBoolean(
            StringDecoder.decode(""), new Boolean(StringDecoder.decode("")).booleanValue()
         );
         info.typePortrait = object.optInt(StringDecoder.decode(""));
         info.strongStyleCardUrl = object.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.strongStyleCardUrl)) {
            info.strongStyleCardUrl = "";
         }

         info.strongStyleAppearTime = object.optLong(StringDecoder.decode(""));
         info.strongStyleTitle = object.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.strongStyleTitle)) {
            info.strongStyleTitle = "";
         }

         info.strongStyleSubTitle = object.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.strongStyleSubTitle)) {
            info.strongStyleSubTitle = "";
         }

         info.strongStyleAdMark = object.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.strongStyleAdMark)) {
            info.strongStyleAdMark = "";
         }

         info.strongStyleEnableClose = object.optBoolean(
            StringDecoder.decode(""), new Boolean(StringDecoder.decode("")).booleanValue()
         );
         info.weakStyleShowTime = object.optLong(StringDecoder.decode(""));
         info.strongStyleShowTime = object.optLong(StringDecoder.decode(""));
      }
   }

   /**
    * When object is given, the fields are written into it and that same instance is returned;
    * otherwise a new JSONObject is used. Keys already in the given object for fields skipped here
    * keep their old values.
    */
   public static JSONObject toJson(AdStyleInfo.PlayDetailInfo.PatchAdInfo info, JSONObject object) {
      JSONObject result = object;
      if (object == null) {
         result = new JSONObject();
      }

      if (info.weakStyleIcon != null && !info.weakStyleIcon.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.weakStyleIcon);
      }

      if (info.weakStyleTitle != null && !info.weakStyleTitle.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.weakStyleTitle);
      }

      if (info.weakStyleDownloadingTitle != null && !info.weakStyleDownloadingTitle.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.weakStyleDownloadingTitle);
      }

      if (info.weakStyleAdMark != null && !info.weakStyleAdMark.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.weakStyleAdMark);
      }

      // A zero time counts as unset: 0 is omitted, and reading the output gives 0 again through
      // optLong's default, so the round trip holds.
      if (info.weakStyleAppearTime != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.weakStyleAppearTime);
      }

      // The close flag is written unconditionally, so false survives output, unlike zero numbers
      // and empty strings; strongStyleEnableClose below is treated the same way.
      JsonUtils.putValue(result, StringDecoder.decode(""), info.weakStyleEnableClose);
      if (info.typePortrait != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.typePortrait);
      }

      if (info.strongStyleCardUrl != null && !info.strongStyleCardUrl.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.strongStyleCardUrl);
      }

      if (info.strongStyleAppearTime != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.strongStyleAppearTime);
      }

      if (info.strongStyleTitle != null && !info.strongStyleTitle.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.strongStyleTitle);
      }

      if (info.strongStyleSubTitle != null && !info.strongStyleSubTitle.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.strongStyleSubTitle);
      }

      if (info.strongStyleAdMark != null && !info.strongStyleAdMark.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.strongStyleAdMark);
      }

      JsonUtils.putValue(result, StringDecoder.decode(""), info.strongStyleEnableClose);
      if (info.weakStyleShowTime != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.weakStyleShowTime);
      }

      if (info.strongStyleShowTime != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.strongStyleShowTime);
      }

      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject object) {
      // The cast is unchecked, so any JsonModel other than a PatchAdInfo fails with
      // ClassCastException.
      parseFromJson((AdStyleInfo.PlayDetailInfo.PatchAdInfo) model, object);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject object) {
      return toJson((AdStyleInfo.PlayDetailInfo.PatchAdInfo) model, object);
   }
}
