/*
 * Copies a RewardCounter's value and extraValue into a JSONObject and back. parseJson and toJson
 * cast the JsonModel and delegate to the static methods. value is written even when zero, while
 * extraValue is written only when non-zero.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.ad.reward.counter.RewardCounter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardCounterConverter implements JsonParser2 {
   public static void readFromJson(RewardCounter counter, JSONObject json) {
      if (json != null) {
         // When the key is absent, value falls back to an integer parsed from a decoded string.
         // The parse runs on every call and throws NumberFormatException if that text is not an
         // integer.
         counter.value = json.optInt(StringDecoder.decrypt(""), (new Integer(StringDecoder.decrypt(""))).intValue());
         counter.extraValue = json.optInt(StringDecoder.decrypt(""));
      }
   }

   public static JSONObject writeToJson(RewardCounter counter, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // written unconditionally, since it has a non-zero default on read
      JsonUtils.putValue(result, StringDecoder.decrypt(""), counter.value);
      // extraValue reads back as 0 when missing, so omitting a zero loses nothing.
      if (counter.extraValue != 0) {
         JsonUtils.putValue(result, StringDecoder.decrypt(""), counter.extraValue);
      }

      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      // Throws ClassCastException for any model that is not a RewardCounter.
      readFromJson((RewardCounter) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeToJson((RewardCounter) model, json);
   }
}
