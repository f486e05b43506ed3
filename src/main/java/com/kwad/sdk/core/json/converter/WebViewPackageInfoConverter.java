/*
 * Maps a WebViewPackageInfo's packageName string to and from a JSONObject. A missing name or JSON
 * null reads as "", and a null or empty name is not written. The JsonParser2 overrides cast the
 * generic model and delegate to the static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.jshandler.PackageInfoHandler.WebViewPackageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewPackageInfoConverter implements JsonParser2 {
    public static void readFromJson(WebViewPackageInfo webViewPackageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // With a null object the current packageName is kept.
            return;
        }
        webViewPackageInfo.packageName = jSONObject.optString(StringDecoder.decode(""));
        // optString returns the text "null" for a JSON null, so it is cleared to "".
        if (JSONObject.NULL.toString().equals(webViewPackageInfo.packageName)) {
            webViewPackageInfo.packageName = "";
        }
    }

    public static JSONObject writeToJson(WebViewPackageInfo webViewPackageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = webViewPackageInfo.packageName;
        // An empty name is left out, so it reads back as "".
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), webViewPackageInfo.packageName);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // Throws ClassCastException if the model is not a WebViewPackageInfo.
        readFromJson((WebViewPackageInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeToJson((WebViewPackageInfo) model, jSONObject);
    }
}
