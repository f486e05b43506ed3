/*
 * Exchanges PackageInfo's url and package name with a JSONObject. fillFromJson reads both as
 * strings and turns the text "null" into an empty string, and buildJson writes each only when
 * non-null and non-empty. The JsonParser2 overrides cast to PackageInfo and forward.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.jshandler.PackageStatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PackageInfoJsonHelper implements JsonParser2 {

    public static void fillFromJson(PackageStatusHandler.PackageInfo obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString returns an empty string for a missing key and the string form of non-string
        // values, so 5 becomes "5".
        obj.url = jsonObject.optString(StringDecoder.decode(""));
        // optString turns a JSON null into the text "null"
        if (JSONObject.NULL.toString().equals(obj.url)) {
            obj.url = "";
        }
        // The same cleanup applies here, so a package name literally spelled "null" is also read
        // as empty.
        obj.packageName = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(obj.packageName)) {
            obj.packageName = "";
        }
    }

    public static JSONObject buildJson(PackageStatusHandler.PackageInfo obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Empty and null strings are both left out, so either one reads back as an empty string.
        if (obj.url != null && !obj.url.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.url);
        }
        if (obj.packageName != null && !obj.packageName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), obj.packageName);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel obj, JSONObject jsonObject) {
        fillFromJson((PackageStatusHandler.PackageInfo) obj, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return buildJson((PackageStatusHandler.PackageInfo) object, jsonObject);
    }
}
