/*
 * Copies the single content string of a TkStringModel into a JSONObject and back, under a decoded
 * key. parseJson and toJson cast the JsonModel and forward to the static methods. Reading never
 * leaves content null when json is non-null.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.tachikoma.data.TkStringModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TkStringConverter implements JsonParser2 {
   public static void readFromJson(TkStringModel model, JSONObject json) {
      if (json != null) {
         // A missing key gives the empty string here.
         model.content = json.optString(StringDecoder.decrypt(""));
         // optString turns a JSON null into the text "null"
         if (JSONObject.NULL.toString().equals(model.content)) {
            model.content = "";
         }

      }
   }

   public static JSONObject writeToJson(TkStringModel model, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // Null and empty content are both left out. Since a missing key reads back as "", null
      // content becomes "" after a round trip.
      if (model.content != null && !model.content.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decrypt(""), model.content);
      }

      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      // Throws ClassCastException if model is not a TkStringModel.
      readFromJson((TkStringModel) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeToJson((TkStringModel) model, json);
   }
}
