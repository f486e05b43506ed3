/*
 * Copies the three integer counts of a UnitStats into a JSONObject and back, under decoded keys.
 * parseJson and toJson cast the JsonModel and delegate to the static readFromJson and writeToJson.
 * Counts equal to zero are not written, and every absent count reads back as 0, so the pair
 * round-trips exactly.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.stats.UnitStats;

import org.json.JSONObject;

public final class UnitStatsConverter implements JsonParser2 {
   public static void readFromJson(UnitStats stats, JSONObject json) {
      if (json != null) {
         // A null json leaves all counts unchanged. Otherwise each count is overwritten, with 0
         // for an absent key.
         stats.firstCount = json.optInt(StringDecoder.decrypt(""));
         stats.secondCount = json.optInt(StringDecoder.decrypt(""));
         stats.thirdCount = json.optInt(StringDecoder.decrypt(""));
      }
   }

   public static JSONObject writeToJson(UnitStats stats, JSONObject json) {
      JSONObject result = json;
      // Reuses the caller's object when given, so existing keys stay alongside the counts.
      if (json == null) {
         result = new JSONObject();
      }

      // A count of 0 is skipped. For example, counts 3, 0 and 5 produce two keys and read back as
      // 3, 0 and 5.
      if (stats.firstCount != 0) {
         JsonUtils.putValue(result, StringDecoder.decrypt(""), stats.firstCount);
      }

      if (stats.secondCount != 0) {
         JsonUtils.putValue(result, StringDecoder.decrypt(""), stats.secondCount);
      }

      if (stats.thirdCount != 0) {
         JsonUtils.putValue(result, StringDecoder.decrypt(""), stats.thirdCount);
      }

      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      // Throws ClassCastException for a model that is not a UnitStats.
      readFromJson((UnitStats) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeToJson((UnitStats) model, json);
   }
}
