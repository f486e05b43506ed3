/*
 * Converts a PhotoInfo to and from JSON. One string field is handled directly, while the nested
 * BaseInfo and VideoInfo are passed to their own parseJson when reading and to JsonUtils.putModel
 * when writing. The JsonParser2 overrides cast and delegate to the static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PhotoInfoParser implements JsonParser2 {
   public static void parseFromJson(PhotoInfo info, JSONObject object) {
      if (object != null) {
         info.mOriginJString = object.optString(StringDecoder.decode(""));
         if (JSONObject.NULL.toString().equals(info.mOriginJString)) {
            info.mOriginJString = "";
         }

         // New nested models replace any previous ones on each parse, even when their key is
         // missing; in that case optJSONObject yields null, which is passed on to their parseJson.
         info.baseInfo = new PhotoInfo.BaseInfo();
         info.baseInfo.parseJson(object.optJSONObject(StringDecoder.decode("")));
         info.videoInfo = new PhotoInfo.VideoInfo();
         info.videoInfo.parseJson(object.optJSONObject(StringDecoder.decode("")));
      }
   }

   public static JSONObject toJson(PhotoInfo info, JSONObject object) {
      JSONObject result = object;
      if (object == null) {
         result = new JSONObject();
      }

      if (info.mOriginJString != null && !info.mOriginJString.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.mOriginJString);
      }

      // Both nested models go to putModel without the null or emptiness check applied to
      // mOriginJString.
      JsonUtils.putModel(result, StringDecoder.decode(""), info.baseInfo);
      JsonUtils.putModel(result, StringDecoder.decode(""), info.videoInfo);
      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject object) {
      parseFromJson((PhotoInfo) model, object);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject object) {
      return toJson((PhotoInfo) model, object);
   }
}
