/*
 * Carries the single packageName string of a PackageNameHandler.PackageNameInfo to and from JSON.
 * Parsing turns a missing key into an empty string and a JSON null into empty as well. Serializing
 * leaves the key out when the name is null or empty. The interface methods cast the generic model
 * and call the static pair.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import org.json.JSONObject;

public final class PackageNameInfoParser
    implements com.kwad.sdk.core.JsonParser2 {
  public static void parsePackageNameInfo(com.kwad.components.core.webview.jshandler.PackageNameHandler.PackageNameInfo packageNameInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      return;
    }
    packageNameInfo.packageName = jSONObject.optString(StringDecoder.decode(""));
    // This catches the text form that optString produces for JSON null, so that text never reaches
    // the field.
    if (JSONObject.NULL.toString().equals(packageNameInfo.packageName)) {
      packageNameInfo.packageName = "";
    }
  }

  public static JSONObject toPackageNameInfoJson(com.kwad.components.core.webview.jshandler.PackageNameHandler.PackageNameInfo packageNameInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    if (packageNameInfo.packageName != null && !packageNameInfo.packageName.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(""), packageNameInfo.packageName);
    }
    return jSONObject;
  }

  @Override
  public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jSONObject) {
    parsePackageNameInfo((com.kwad.components.core.webview.jshandler.PackageNameHandler.PackageNameInfo) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jSONObject) {
    return toPackageNameInfoJson((com.kwad.components.core.webview.jshandler.PackageNameHandler.PackageNameInfo) jsonModel, jSONObject);
  }
}
