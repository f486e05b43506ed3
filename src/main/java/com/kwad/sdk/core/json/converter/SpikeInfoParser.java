/*
 * Serializes and reads a SpikeInfo's endTime, soldStock and originalStock through a JSONObject,
 * with parseJson and toJson casting the model and passing it to the static pair.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SpikeInfoParser
  implements JsonParser2
{
  public static JSONObject buildSpikeInfoJson(AdProductInfo.SpikeInfo paramSpikeInfo, JSONObject paramJSONObject)
  {
    // A non-null argument is filled in place and returned, so several models can write into one
    // shared object.
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null)
      localJSONObject = new JSONObject();
    // Each field is written only when it is non-zero; for example, a soldStock of 0 yields no key,
    // and the parser's optInt maps the missing key back to 0.
    if (paramSpikeInfo.endTime != 0L)
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramSpikeInfo.endTime);
    if (paramSpikeInfo.soldStock != 0)
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramSpikeInfo.soldStock);
    if (paramSpikeInfo.originalStock != 0)
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramSpikeInfo.originalStock);
    return localJSONObject;
  }

  public static void parseSpikeInfo(AdProductInfo.SpikeInfo paramSpikeInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null)
      return;
    // Values that the JSON holds as strings or other numeric types are coerced by optLong and
    // optInt where org.json can convert them; otherwise 0 is used.
    paramSpikeInfo.endTime = paramJSONObject.optLong(StringDecoder.decode(""));
    paramSpikeInfo.soldStock = paramJSONObject.optInt(StringDecoder.decode(""));
    paramSpikeInfo.originalStock = paramJSONObject.optInt(StringDecoder.decode(""));
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseSpikeInfo((AdProductInfo.SpikeInfo)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return buildSpikeInfoJson((AdProductInfo.SpikeInfo)paramJsonModel, paramJSONObject);
  }
}
