/*
 * Maps an AdStyleInfo.PlayEndInfo to and from JSON. It carries two integer settings, type and
 * showLandingPage3, and two nested sections, an ad web card and an end top toolbar, that parse
 * themselves. Parsing resets every field from the object, writing omits zero integers, and the
 * JsonParser2 overrides cast and forward to the static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PlayEndInfoParser implements JsonParser2 {
   public static void parseFromJson(AdStyleInfo.PlayEndInfo info, JSONObject object) {
      if (object != null) {
         info.type = object.optInt(StringDecoder.decode(""));
         info.showLandingPage3 = object.optInt(StringDecoder.decode(""));
         // New section objects are created on every parse even when their key is absent, so after
         // a non-null object is read these fields are never null.
         info.adWebCardInfo = new AdStyleInfo.PlayEndInfo.AdWebCardInfo();
         info.adWebCardInfo.parseJson(object.optJSONObject(StringDecoder.decode("")));
         info.endTopToolBarInfo = new AdStyleInfo.PlayEndInfo.EndTopToolBarInfo();
         info.endTopToolBarInfo.parseJson(object.optJSONObject(StringDecoder.decode("")));
      }
   }

   public static JSONObject toJson(AdStyleInfo.PlayEndInfo info, JSONObject object) {
      JSONObject result = object;
      if (object == null) {
         result = new JSONObject();
      }

      if (info.type != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.type);
      }

      // As with type, 0 means unset and is not written, so reading the result back gives 0 again.
      if (info.showLandingPage3 != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.showLandingPage3);
      }

      JsonUtils.putModel(result, StringDecoder.decode(""), info.adWebCardInfo);
      JsonUtils.putModel(result, StringDecoder.decode(""), info.endTopToolBarInfo);
      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject object) {
      parseFromJson((AdStyleInfo.PlayEndInfo) model, object);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject object) {
      return toJson((AdStyleInfo.PlayEndInfo) model, object);
   }
}
