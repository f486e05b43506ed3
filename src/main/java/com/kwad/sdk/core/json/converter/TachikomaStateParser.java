/*
 * Stores the single enabled flag of a TachikomaState in JSON and reads it back through static
 * methods, which the JsonParser2 overrides reach after casting the model.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.tachikoma.model.TachikomaState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaStateParser implements JsonParser2 {
   public static void parseFromJson(TachikomaState state, JSONObject object) {
      if (object != null) {
         // optBoolean without a fallback gives false for a missing or non-boolean value.
         state.enabled = object.optBoolean(StringDecoder.decode(""));
      }
   }

   public static JSONObject toJson(TachikomaState state, JSONObject object) {
      JSONObject result = object;
      if (object == null) {
         result = new JSONObject();
      }

      // Only true is written; a missing key reads back as false, so the flag survives a round
      // trip. A false flag does not remove a key already present in a caller-supplied object.
      if (state.enabled) {
         JsonUtils.putValue(result, StringDecoder.decode(""), state.enabled);
      }

      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject object) {
      parseFromJson((TachikomaState) model, object);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject object) {
      return toJson((TachikomaState) model, object);
   }
}
