/*
 * Converts a SplashActionBarInfo, which holds a title and a nested DownloadTexts model, to and
 * from a JSONObject. The title is handled here, while the nested part is written with
 * JsonUtils.putJsonModel and read by the nested model's own parseJson. parseJson and toJson cast
 * the model and pass it on.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SplashActionBarInfoParser
  implements JsonParser2
{
  public static JSONObject buildSplashActionBarInfoJson(AdMatrixInfo.SplashActionBarInfo paramSplashActionBarInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null)
      localJSONObject = new JSONObject();
    // An empty or null title is left out, and it reads back as an empty string.
    if ((paramSplashActionBarInfo.title != null) && (!paramSplashActionBarInfo.title.equals("")))
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(""), paramSplashActionBarInfo.title);
    // This is written without a check here; how a null downloadTexts is stored is up to
    // JsonUtils.putJsonModel.
    JsonUtils.putJsonModel(localJSONObject, StringDecoder.decode(""), paramSplashActionBarInfo.downloadTexts);
    return localJSONObject;
  }

  public static void parseSplashActionBarInfo(AdMatrixInfo.SplashActionBarInfo paramSplashActionBarInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null)
      return;
    paramSplashActionBarInfo.title = paramJSONObject.optString(StringDecoder.decode(""));
    // optString turns a JSON null into the text "null"
    if (JSONObject.NULL.toString().equals(paramSplashActionBarInfo.title))
      paramSplashActionBarInfo.title = "";
    // Each parse replaces any earlier DownloadTexts with a fresh one. That object receives
    // optJSONObject's result, which is null when the key is missing or does not hold an object.
    paramSplashActionBarInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
    paramSplashActionBarInfo.downloadTexts.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode("")));
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseSplashActionBarInfo((AdMatrixInfo.SplashActionBarInfo)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return buildSplashActionBarInfoJson((AdMatrixInfo.SplashActionBarInfo)paramJsonModel, paramJSONObject);
  }
}
