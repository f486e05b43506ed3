/*
 * Maps a WebResponseInfo to and from a JSONObject: status, content encoding, MIME type, file name
 * and a nested WebUrlInfo. Scalar fields use opt* reads with zero or empty defaults and are
 * written only when not default. The nested URL info is built fresh on read and passed to its own
 * parseJson, and written through JsonUtils.putModel. The instance methods cast the JsonModel and
 * forward to the static helpers.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.preload.model.WebResponseInfo;
import com.kwad.sdk.core.webview.preload.model.WebUrlInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewResponseInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((WebResponseInfo) jsonModel,
                json);
    }

    public static void parseFields(WebResponseInfo info, JSONObject json) {
        // On null input the model keeps its old values, including its previous urlInfo.
        if (json == null) {
            return;
        }
        // status reads as 0 when absent, which writeFields later treats as unset.
        info.status = json.optInt(StringDecoder.decode(""));
        info.contentEncoding = json.optString(StringDecoder.decode(""));
        // Encoding, MIME type and file name each map the text of JSONObject.NULL to empty, so
        // writeFields omits them.
        if (JSONObject.NULL.toString().equals(info.contentEncoding)) {
            info.contentEncoding = "";
        }
        info.mimeType = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(info.mimeType)) {
            info.mimeType = "";
        }
        info.fileName = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(info.fileName)) {
            info.fileName = "";
        }
        // urlInfo is replaced by a fresh WebUrlInfo on each non-null parse. optJSONObject gives
        // null when the key is missing or holds no object.
        info.urlInfo = new WebUrlInfo();
        info.urlInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((WebResponseInfo) jsonModel,
                json);
    }

    public static JSONObject writeFields(WebResponseInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (info.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.status);
        }
        if (info.contentEncoding != null && !info.contentEncoding.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.contentEncoding);
        }
        if (info.mimeType != null && !info.mimeType.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.mimeType);
        }
        if (info.fileName != null && !info.fileName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), info.fileName);
        }
        // urlInfo is written without any null or default test, unlike the fields above.
        JsonUtils.putModel(json, StringDecoder.decode(""), info.urlInfo);
        return json;
    }
}
