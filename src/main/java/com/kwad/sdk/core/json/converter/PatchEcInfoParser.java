/*
 * Maps the e-commerce part of a patch ad between a JSONObject and an
 * AdStyleInfo.PlayDetailInfo.PatchEcInfo: item id, picture and item URLs, price and commission
 * strings, link fields and a platform type code. parseFromJson fills the model, toJson writes it
 * out, and the JsonParser2 overrides cast the generic model and delegate to them. All keys are
 * produced by StringDecoder.decode. Every field except platformTypeCode is a string, so prices and
 * amounts travel as text and are never parsed as numbers here.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PatchEcInfoParser implements JsonParser2 {
   /**
    * A null object leaves info untouched. Otherwise all ten fields are reassigned: absent string
    * keys become "" and an absent platformTypeCode becomes 0.
    */
   public static void parseFromJson(AdStyleInfo.PlayDetailInfo.PatchEcInfo info, JSONObject object) {
      if (object != null) {
         info.strongStyleItemId = object.optString(StringDecoder.decode(""));
         // optString returns a JSON null as "null". Mapping it to "" lets toJson drop the field
         // instead of writing that word. Each later string field follows the same pattern.
         if (JSONObject.NULL.toString().equals(info.strongStyleItemId)) {
            info.strongStyleItemId = "";
         }

         info.strongStylePicUrl = object.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.strongStylePicUrl)) {
            info.strongStylePicUrl = "";
         }

         info.strongStyleItemUrl = object.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.strongStyleItemUrl)) {
            info.strongStyleItemUrl = "";
         }

         info.strongStyleItemPrice = object.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.strongStyleItemPrice)) {
            info.strongStyleItemPrice = "";
         }

         info.strongStylePriceAfterComm = object.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.strongStylePriceAfterComm)) {
            info.strongStylePriceAfterComm = "";
         }

         info.strongStyleUserCommAmountBuying = object.optString(
            StringDecoder.decode("")
         );
         if (JSONObject.NULL.toString().equals(info.strongStyleUserCommAmountBuying)) {
            info.strongStyleUserCommAmountBuying = "";
         }

         info.strongStyleUserCommAmountSharing = object.optString(
            StringDecoder.decode("")
         );
         if (JSONObject.NULL.toString().equals(info.strongStyleUserCommAmountSharing)) {
            info.strongStyleUserCommAmountSharing = "";
         }

         info.nebulaKwaiLink = object.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.nebulaKwaiLink)) {
            info.nebulaKwaiLink = "";
         }

         info.linkCode = object.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.linkCode)) {
            info.linkCode = "";
         }

         // optInt also converts numeric strings and doubles, so a value of 2.9 is stored as 2.
         info.platformTypeCode = object.optInt(StringDecoder.decode(""));
      }
   }

   /**
    * Adds only fields that carry a value: non-empty strings and a non-zero platformTypeCode. A
    * null object gets a fresh JSONObject. Otherwise the passed object is filled and returned, and
    * its existing keys for skipped fields stay as they were.
    */
   public static JSONObject toJson(AdStyleInfo.PlayDetailInfo.PatchEcInfo info, JSONObject object) {
      JSONObject result = object;
      if (object == null) {
         result = new JSONObject();
      }

      if (info.strongStyleItemId != null && !info.strongStyleItemId.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.strongStyleItemId);
      }

      if (info.strongStylePicUrl != null && !info.strongStylePicUrl.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.strongStylePicUrl);
      }

      if (info.strongStyleItemUrl != null && !info.strongStyleItemUrl.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.strongStyleItemUrl);
      }

      if (info.strongStyleItemPrice != null && !info.strongStyleItemPrice.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.strongStyleItemPrice);
      }

      if (info.strongStylePriceAfterComm != null && !info.strongStylePriceAfterComm.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.strongStylePriceAfterComm);
      }

      if (info.strongStyleUserCommAmountBuying != null && !info.strongStyleUserCommAmountBuying.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.strongStyleUserCommAmountBuying);
      }

      if (info.strongStyleUserCommAmountSharing != null && !info.strongStyleUserCommAmountSharing.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.strongStyleUserCommAmountSharing);
      }

      if (info.nebulaKwaiLink != null && !info.nebulaKwaiLink.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.nebulaKwaiLink);
      }

      if (info.linkCode != null && !info.linkCode.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.linkCode);
      }

      // 0 stands for unset, so a code of 0 is never written; reading the output still yields 0.
      if (info.platformTypeCode != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.platformTypeCode);
      }

      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject object) {
      // The cast fails with ClassCastException for any other JsonModel.
      parseFromJson((AdStyleInfo.PlayDetailInfo.PatchEcInfo) model, object);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject object) {
      return toJson((AdStyleInfo.PlayDetailInfo.PatchEcInfo) model, object);
   }
}
