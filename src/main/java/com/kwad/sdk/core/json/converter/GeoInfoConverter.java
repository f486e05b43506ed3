/*
 * Copies a KGeoInfo's latitude, longitude, range and rate into a JSONObject and back, using
 * decoded keys. parseJson and toJson cast the JsonModel and forward to the static readFromJson and
 * writeToJson. Fields equal to zero are not written.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.kgeo.KGeoInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class GeoInfoConverter implements JsonParser2 {
   public static void readFromJson(KGeoInfo info, JSONObject json) {
      if (json != null) {
         // A missing latitude or longitude reads as NaN. A missing range or rate reads as 0,
         // through optInt.
         info.latitude = json.optDouble(StringDecoder.decrypt(""));
         info.longitude = json.optDouble(StringDecoder.decrypt(""));
         info.range = json.optInt(StringDecoder.decrypt(""));
         info.rate = json.optInt(StringDecoder.decrypt(""));
      }
   }

   public static JSONObject writeToJson(KGeoInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // Skipping zeros loses nothing for range and rate, which read back as 0. A latitude of 0.0,
      // however, reads back as NaN.
      if (info.latitude != 0.0D) {
         JsonUtils.putValue(result, StringDecoder.decrypt(""), info.latitude);
      }

      if (info.longitude != 0.0D) {
         JsonUtils.putValue(result, StringDecoder.decrypt(""), info.longitude);
      }

      if (info.range != 0) {
         JsonUtils.putValue(result, StringDecoder.decrypt(""), info.range);
      }

      if (info.rate != 0) {
         JsonUtils.putValue(result, StringDecoder.decrypt(""), info.rate);
      }

      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      // Throws ClassCastException for a model that is not a KGeoInfo.
      readFromJson((KGeoInfo) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeToJson((KGeoInfo) model, json);
   }
}
