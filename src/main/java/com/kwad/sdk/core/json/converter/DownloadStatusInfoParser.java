/*
 * Maps the two integer fields of a DownloadStatusInfo to and from JSON. It reads absent values as
 * 0 and writes only non-zero ones, so a zero status or progress never appears in the output yet
 * reads back as 0.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.bridge.model.DownloadStatusInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DownloadStatusInfoParser implements JsonParser2 {
    /**
     * A null JSON object leaves both fields unchanged. optInt returns 0 for missing or non-numeric
     * values.
     */
    public static void parseDownloadStatusInfo(DownloadStatusInfo downloadStatusInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        downloadStatusInfo.status = jSONObject.optInt(StringDecoder.decode(""));
        downloadStatusInfo.progress = jSONObject.optInt(StringDecoder.decode(""));
    }

    /**
     * Returns the supplied object with the keys added, or a new one when null. Example: status 2
     * with progress 0 gives an object holding only the status key.
     */
    public static JSONObject toDownloadStatusInfoJson(DownloadStatusInfo downloadStatusInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (downloadStatusInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadStatusInfo.status);
        }
        if (downloadStatusInfo.progress != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), downloadStatusInfo.progress);
        }
        return jSONObject;
    }

    /**
     * Throws ClassCastException if the model is not a DownloadStatusInfo.
     */
    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseDownloadStatusInfo((DownloadStatusInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toDownloadStatusInfoJson((DownloadStatusInfo) jsonModel, jSONObject);
    }
}
