/*
 * Converts the download info a web view hands over, a url and a package name, between JSON and the
 * model. The static pair does the work, and the JsonParser2 overrides only cast and delegate.
 * Reading with no JSON changes nothing, and writing with no target starts a fresh object.
 */
package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewDownloadInfoJsonParser implements JsonParser2 {
  public static void readFromJson(com.kwad.components.core.webview.a.a.WebViewDownloadInfo webViewDownloadInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    webViewDownloadInfo.url =
        jsonObject.optString(StringDecoder.decode(""));
    // A JSON null arrives from optString as the text null and is cleared, so callers see one empty
    // value for both a missing and a null key.
    if (JSONObject.NULL.toString().equals(webViewDownloadInfo.url)) {
      webViewDownloadInfo.url = "";
    }
    webViewDownloadInfo.packageName =
        jsonObject.optString(StringDecoder.decode(""));
    if (JSONObject.NULL.toString().equals(webViewDownloadInfo.packageName)) {
      webViewDownloadInfo.packageName = "";
    }
  }

  public static JSONObject writeToJson(
      com.kwad.components.core.webview.a.a.WebViewDownloadInfo
          webViewDownloadInfo,
      JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Empty fields are left out, so writing an empty url and an empty package name gives an object
    // with no keys. Reading that object back restores both as empty strings.
    if (webViewDownloadInfo.url != null && !webViewDownloadInfo.url.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(""), webViewDownloadInfo.url);
    }
    if (webViewDownloadInfo.packageName != null && !webViewDownloadInfo.packageName.equals("")) {
      JsonUtils.putValue(
          jsonObject, StringDecoder.decode(""), webViewDownloadInfo.packageName);
    }
    return jsonObject;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
    readFromJson((com.kwad.components.core.webview.a.a.WebViewDownloadInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeToJson((com.kwad.components.core.webview.a.a.WebViewDownloadInfo) jsonModel, jsonObject);
  }
}
