/*
 * Converts an AdBid between its fields and a JSONObject, with JsonParser2's parseJson and toJson
 * casting the model and passing it to the two static methods. Writing skips fields that are zero
 * or empty, so the JSON carries only set values. Reading fills every field, so a skipped key comes
 * back as 0 or an empty string and the pair round-trips.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.ad.adbit.AdBid;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdBidParser
  implements JsonParser2
{
  public static JSONObject buildAdBidJson(AdBid paramAdBid, JSONObject paramJSONObject)
  {
    // When the caller passes an object, keys are added to it and that same instance is returned;
    // only a null argument yields a fresh one.
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null)
      localJSONObject = new JSONObject();
    if (paramAdBid.creativeId != 0L)
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdBid.creativeId);
    if (paramAdBid.ecpm != 0L)
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdBid.ecpm);
    if (paramAdBid.bidEcpm != 0)
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdBid.bidEcpm);
    // Both null and empty URLs are left out, and reading a missing key with optString gives an
    // empty string rather than null.
    if ((paramAdBid.winNoticeUrl != null) && (!paramAdBid.winNoticeUrl.equals("")))
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdBid.winNoticeUrl);
    if ((paramAdBid.materialId != null) && (!paramAdBid.materialId.equals("")))
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramAdBid.materialId);
    return localJSONObject;
  }

  public static void parseAdBid(AdBid paramAdBid, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null)
      return;
    // Every field is overwritten, so a key absent from the JSON resets it; for example, a
    // creativeId of 0 that the writer dropped reads back as 0.
    paramAdBid.creativeId = paramJSONObject.optLong(StringDecoder.decode(""));
    paramAdBid.ecpm = paramJSONObject.optLong(StringDecoder.decode(""));
    paramAdBid.bidEcpm = paramJSONObject.optInt(StringDecoder.decode(""));
    paramAdBid.winNoticeUrl = paramJSONObject.optString(StringDecoder.decode(""));
    // optString turns a JSON null into the text "null"
    if (JSONObject.NULL.toString().equals(paramAdBid.winNoticeUrl))
      paramAdBid.winNoticeUrl = "";
    paramAdBid.materialId = paramJSONObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(paramAdBid.materialId))
      paramAdBid.materialId = "";
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseAdBid((AdBid)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return buildAdBidJson((AdBid)paramJsonModel, paramJSONObject);
  }
}
