/*
 * Converts ApkInfo from the webview jshandler package to and from JSON, with each field under its
 * own decoded key. Apart from versionCode and Zi, every field is a string. readFromJson maps a
 * missing key to an empty string and the text null to an empty string. writeToJson leaves out
 * empty strings and zero numbers, so only fields that differ from the read defaults are stored.
 * parseJson and toJson name the type by its full path, cast the model to it and delegate.
 */
package com.kwad.sdk.core.b.a;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ApkInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // A model of any other type throws ClassCastException at this cast.
        readFromJson((com.kwad.components.core.webview.jshandler.at.ApkInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((com.kwad.components.core.webview.jshandler.at.ApkInfo) jsonModel, json);
    }

    /**
     * Returns without change on a null object; otherwise every field is overwritten, with absent
     * keys giving empty strings or 0.
     */
    public static void readFromJson(com.kwad.components.core.webview.jshandler.at.ApkInfo model, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns the text null for a JSON null, so this check and the matching ones
        // below turn it into an empty string.
        model.appName = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.appName)) {
            model.appName = "";
        }
        model.pkgName = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.pkgName)) {
            model.pkgName = "";
        }
        model.version = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.version)) {
            model.version = "";
        }
        model.versionCode = json.optInt(StringDecoder.decode(""));
        // Read with optLong, so an absent key gives 0, which the 0L check in writeToJson then
        // leaves out again.
        model.Zi = json.optLong(StringDecoder.decode(""));
        model.md5 = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.md5)) {
            model.md5 = "";
        }
        model.url = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.url)) {
            model.url = "";
        }
        model.icon = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.icon)) {
            model.icon = "";
        }
        model.qi = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(model.qi)) {
            model.qi = "";
        }
    }

    /**
     * Writes into the given object, or a new one when null, and returns it.
     */
    public static JSONObject writeToJson(com.kwad.components.core.webview.jshandler.at.ApkInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String appName = model.appName;
        // The local copy is only used for the null-or-empty test; the value written is read from
        // the model again.
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.appName);
        }
        String pkgName = model.pkgName;
        if (pkgName != null && !pkgName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.pkgName);
        }
        String version = model.version;
        if (version != null && !version.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.version);
        }
        if (model.versionCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.versionCode);
        }
        // A zero Zi writes no key, and the reader's optLong turns the missing key back into 0.
        if (model.Zi != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.Zi);
        }
        String md5 = model.md5;
        if (md5 != null && !md5.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.md5);
        }
        String url = model.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.url);
        }
        String icon = model.icon;
        if (icon != null && !icon.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.icon);
        }
        // Same null-or-empty skip as the other strings, tested directly on the field.
        if (model.qi != null && !model.qi.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), model.qi);
        }
        return json;
    }
}
