/*
 * Converts RewardTipInfo's text field to and from a JSONObject. The read side maps missing or
 * JSON-null text to "", and the write side skips text that is null or "". parseJson and toJson
 * cast the model and call the static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.ad.reward.model.tip.RewardTipInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardTipInfoConverter
  implements JsonParser2
{
  /**
   * A null JSON is ignored, and text keeps its prior value.
   */
  public static void readRewardTipInfo(RewardTipInfo paramRewardTipInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    paramRewardTipInfo.text = paramJSONObject.optString(StringDecoder.decode(""));
    // A JSON null comes back from optString as "null", which is mapped to "".
    if (JSONObject.NULL.toString().equals(paramRewardTipInfo.text)) {
      paramRewardTipInfo.text = "";
    }
  }
  
  public static JSONObject writeRewardTipInfo(RewardTipInfo paramRewardTipInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // The target object is returned whether or not text was written, so a caller can add more keys
    // to it.
    if ((paramRewardTipInfo.text != null) && (!paramRewardTipInfo.text.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramRewardTipInfo.text);
    }
    return localJSONObject;
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readRewardTipInfo((RewardTipInfo) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeRewardTipInfo((RewardTipInfo) paramJsonModel, paramJSONObject);
  }
}
