/*
 * Copies the two integer style codes of a PageStyleInfo into a JSONObject and back. parseJson and
 * toJson cast the JsonModel and forward to the static readFromJson and writeToJson.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.page.model.PageStyleInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PageStyleConverter implements JsonParser2 {
   public static void readFromJson(PageStyleInfo info, JSONObject json) {
      if (json != null) {
         // optInt yields 0 for a missing key, so leaving zero values out on write still
         // round-trips exactly.
         info.adStyle = json.optInt(StringDecoder.decrypt(""));
         info.pageStyle = json.optInt(StringDecoder.decrypt(""));
      }
   }

   public static JSONObject writeToJson(PageStyleInfo info, JSONObject json) {
      JSONObject result = json;
      // The caller's object is filled and returned; a new object is created only when json is
      // null.
      if (json == null) {
         result = new JSONObject();
      }

      if (info.adStyle != 0) {
         JsonUtils.putValue(result, StringDecoder.decrypt(""), info.adStyle);
      }

      if (info.pageStyle != 0) {
         JsonUtils.putValue(result, StringDecoder.decrypt(""), info.pageStyle);
      }

      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      // Throws ClassCastException if model is not a PageStyleInfo.
      readFromJson((PageStyleInfo) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeToJson((PageStyleInfo) model, json);
   }
}
