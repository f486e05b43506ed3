/*
 * Copies the four corner radii of a KSAdJSCornerModel into a JSONObject and back, using keys
 * produced at runtime by StringDecoder.decrypt. The static readFromJson and writeToJson do all the
 * work; the JsonParser2 methods parseJson and toJson only cast the generic JsonModel and delegate
 * to them. Writing leaves out any corner equal to 0.0. Reading then returns NaN, the optDouble
 * result for a missing key, so a zero corner does not survive a round trip as zero.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CornerModelConverter implements JsonParser2 {
   /**
    * A null json leaves the model unchanged. Otherwise all four fields are assigned, so a key
    * missing from json replaces an earlier value with NaN.
    */
   public static void readFromJson(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel model, JSONObject json) {
      if (json != null) {
         model.topLeft = json.optDouble(StringDecoder.decrypt(""));
         model.topRight = json.optDouble(StringDecoder.decrypt(""));
         model.bottomRight = json.optDouble(StringDecoder.decrypt(""));
         model.bottomLeft = json.optDouble(StringDecoder.decrypt(""));
      }
   }

   /**
    * Fills the caller's object in place and returns that same object, or a new one when json is
    * null. Keys already present and not written here are kept.
    */
   public static JSONObject writeToJson(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel model, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      if (model.topLeft != 0.0D) {
         JsonUtils.putValue(result, StringDecoder.decrypt(""), model.topLeft);
      }

      if (model.topRight != 0.0D) {
         JsonUtils.putValue(result, StringDecoder.decrypt(""), model.topRight);
      }

      if (model.bottomRight != 0.0D) {
         JsonUtils.putValue(result, StringDecoder.decrypt(""), model.bottomRight);
      }

      if (model.bottomLeft != 0.0D) {
         JsonUtils.putValue(result, StringDecoder.decrypt(""), model.bottomLeft);
      }

      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      // The cast throws ClassCastException if the model is any other JsonModel type.
      readFromJson((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeToJson((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) model, json);
   }
}
