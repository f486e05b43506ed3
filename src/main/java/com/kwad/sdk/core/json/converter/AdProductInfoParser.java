/*
 * Maps an AdProductInfo to and from a JSONObject, including a list of CouponInfo and a nested
 * AdProductInfo.SpikeInfo, with keys produced by StringDecoder.decode. The static parseJson reads
 * six text fields and folds JSON null into the empty string. It rebuilds couponList from an array
 * and hands the nested object to SpikeInfo.parseJson. toJson writes the text fields back, leaving
 * out empty ones, and always writes the list and the nested model through JsonUtils. The instance
 * overrides cast the JsonModel and call the static versions.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdProductInfoParser
  implements JsonParser2
{
  public static void parseJson(AdProductInfo paramAdProductInfo, JSONObject paramJSONObject)
  {
    // A null object returns before couponList or seckillInfo are touched, so both keep whatever
    // they held. With a non-null object both are replaced.
    if (paramJSONObject == null) {
      return;
    }
    paramAdProductInfo.icon = paramJSONObject.optString(StringDecoder.decode(""));
    // optString yields "" for a missing key and "null" for a JSON null. This check turns the
    // second into the first, which toJson then skips.
    if (JSONObject.NULL.toString().equals(paramAdProductInfo.icon)) {
      paramAdProductInfo.icon = "";
    }
    paramAdProductInfo.name = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramAdProductInfo.name)) {
      paramAdProductInfo.name = "";
    }
    paramAdProductInfo.price = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramAdProductInfo.price)) {
      paramAdProductInfo.price = "";
    }
    paramAdProductInfo.originPrice = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramAdProductInfo.originPrice)) {
      paramAdProductInfo.originPrice = "";
    }
    // The list is replaced rather than appended to, so parsing twice into the same model does not
    // duplicate coupons. It stays empty, not null, when the array key is missing or does not hold
    // an array.
    paramAdProductInfo.couponList = new ArrayList();
    Object localObject = paramJSONObject.optJSONArray(StringDecoder.decode(""));
    if (localObject != null) {
      // There is one CouponInfo per index, so an array of 3 entries gives 3 coupons in the same
      // order. optJSONObject returns null for an entry that is not an object, and that null is
      // still passed to CouponInfo.parseJson and the coupon is still added.
      for (int i = 0; i < ((JSONArray)localObject).length(); i++)
      {
        CouponInfo localCouponInfo = new CouponInfo();
        localCouponInfo.parseJson(((JSONArray)localObject).optJSONObject(i));
        paramAdProductInfo.couponList.add(localCouponInfo);
      }
    }
    paramAdProductInfo.volume = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramAdProductInfo.volume)) {
      paramAdProductInfo.volume = "";
    }
    paramAdProductInfo.rating = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramAdProductInfo.rating)) {
      paramAdProductInfo.rating = "";
    }
    // A fresh SpikeInfo is made even when the nested key is missing; in that case optJSONObject
    // hands null to its parseJson. seckillInfo is therefore never null after a parse of a non-null
    // object.
    paramAdProductInfo.seckillInfo = new AdProductInfo.SpikeInfo();
    paramAdProductInfo.seckillInfo.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode("")));
  }
  
  public static JSONObject toJson(AdProductInfo paramAdProductInfo, JSONObject paramJSONObject)
  {
    // The fields go into the caller's object when one is given, and that object is returned;
    // otherwise a new JSONObject is filled.
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    if (paramAdProductInfo.icon != null && !paramAdProductInfo.icon.equals("")) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdProductInfo.icon);
    }
    if (paramAdProductInfo.name != null && !paramAdProductInfo.name.equals("")) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdProductInfo.name);
    }
    if (paramAdProductInfo.price != null && !paramAdProductInfo.price.equals("")) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdProductInfo.price);
    }
    if (paramAdProductInfo.originPrice != null && !paramAdProductInfo.originPrice.equals("")) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdProductInfo.originPrice);
    }
    // couponList is written unconditionally, even when empty. JsonUtils.putValue decides how the
    // list is encoded.
    JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdProductInfo.couponList);
    if (paramAdProductInfo.volume != null && !paramAdProductInfo.volume.equals("")) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdProductInfo.volume);
    }
    if (paramAdProductInfo.rating != null && !paramAdProductInfo.rating.equals("")) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdProductInfo.rating);
    }
    // seckillInfo is passed to JsonUtils.putModel whether or not parseJson ever set it.
    JsonUtils.putModel(localJSONObject, StringDecoder.decode(""), paramAdProductInfo.seckillInfo);
    return localJSONObject;
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // Any other JsonModel type throws ClassCastException on this cast.
    parseJson((AdProductInfo)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((AdProductInfo)paramJsonModel, paramJSONObject);
  }
}
