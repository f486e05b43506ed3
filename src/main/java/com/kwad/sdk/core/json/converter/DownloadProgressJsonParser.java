/*
 * Moves a DownloadProgress's three fields between the object and a JSONObject: parseFromJson reads
 * them, and toJson writes back only the ones that are non-zero. The JsonParser2 overrides cast the
 * generic JsonModel and delegate to these static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.jshandler.DownloadProgressHandler.DownloadProgress;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DownloadProgressJsonParser implements JsonParser2 {
    /**
     * A null object returns at once and leaves the fields untouched; otherwise all three are
     * overwritten, and optInt and optLong give 0 for a missing key.
     */
    public static void parseFromJson(DownloadProgress downloadProgress, JSONObject jsonObject) {
        if (jsonObject == null) return;
        downloadProgress.progress = jsonObject.optDouble(StringDecoder.decode(""));
        downloadProgress.status = jsonObject.optInt(StringDecoder.decode(""));
        downloadProgress.totalBytes = jsonObject.optLong(StringDecoder.decode(""));
    }

    /**
     * Fills the passed object in place and returns that same instance, so keys already in it
     * survive; a null argument gets a fresh object.
     */
    public static JSONObject toJson(DownloadProgress downloadProgress, JSONObject jSONObject) {
        if (jSONObject == null) jSONObject = new JSONObject();

        // default values are left out of the output
        if (downloadProgress.progress != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadProgress.progress);
        }
        if (downloadProgress.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadProgress.status);
        }
        if (downloadProgress.totalBytes != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadProgress.totalBytes);
        }

        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFromJson((DownloadProgress) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((DownloadProgress) model, jsonObject);
    }
}
