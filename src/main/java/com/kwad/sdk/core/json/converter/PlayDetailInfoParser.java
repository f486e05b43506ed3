/*
 * Reads and writes an AdStyleInfo.PlayDetailInfo, which holds a type code and six nested sections:
 * web card, top toolbar, action bar, patch ad, common info and draw ad. Parsing sets type and
 * builds a new instance of each section, and each section parses its own sub-object, so this class
 * only dispatches. Writing emits type only when it is non-zero and hands every section to
 * JsonUtils.putModel. The JsonParser2 overrides cast the model and forward to the static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PlayDetailInfoParser implements JsonParser2 {
   public static void parseFromJson(AdStyleInfo.PlayDetailInfo info, JSONObject object) {
      // A null object leaves every field as it was. A non-null object replaces all six sections
      // with new instances, so references held elsewhere to the old sections stop reflecting this
      // model.
      if (object != null) {
         // A missing or non-numeric type reads as 0, which toJson treats as unset and omits.
         info.type = object.optInt(StringDecoder.decode(""));
         info.detailWebCardInfo = new AdStyleInfo.PlayDetailInfo.DetailWebCardInfo();
         info.detailWebCardInfo.parseJson(object.optJSONObject(StringDecoder.decode("")));
         info.detailTopToolBarInfo = new AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo();
         info.detailTopToolBarInfo.parseJson(object.optJSONObject(StringDecoder.decode("")));
         info.actionBarInfo = new AdStyleInfo.PlayDetailInfo.ActionBarInfo();
         info.actionBarInfo.parseJson(object.optJSONObject(StringDecoder.decode("")));
         info.patchAdInfo = new AdStyleInfo.PlayDetailInfo.PatchAdInfo();
         info.patchAdInfo.parseJson(object.optJSONObject(StringDecoder.decode("")));
         info.detailCommonInfo = new AdStyleInfo.PlayDetailInfo.DetailCommonInfo();
         info.detailCommonInfo.parseJson(object.optJSONObject(StringDecoder.decode("")));
         info.drawAdInfo = new AdStyleInfo.PlayDetailInfo.DrawAdInfo();
         info.drawAdInfo.parseJson(object.optJSONObject(StringDecoder.decode("")));
      }
   }

   public static JSONObject toJson(AdStyleInfo.PlayDetailInfo info, JSONObject object) {
      JSONObject result = object;
      if (object == null) {
         result = new JSONObject();
      }

      if (info.type != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(""), info.type);
      }

      // Sections are written in the same order they are parsed, each without a null check.
      JsonUtils.putModel(result, StringDecoder.decode(""), info.detailWebCardInfo);
      JsonUtils.putModel(result, StringDecoder.decode(""), info.detailTopToolBarInfo);
      JsonUtils.putModel(result, StringDecoder.decode(""), info.actionBarInfo);
      JsonUtils.putModel(result, StringDecoder.decode(""), info.patchAdInfo);
      JsonUtils.putModel(result, StringDecoder.decode(""), info.detailCommonInfo);
      JsonUtils.putModel(result, StringDecoder.decode(""), info.drawAdInfo);
      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject object) {
      parseFromJson((AdStyleInfo.PlayDetailInfo) model, object);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject object) {
      return toJson((AdStyleInfo.PlayDetailInfo) model, object);
   }
}
