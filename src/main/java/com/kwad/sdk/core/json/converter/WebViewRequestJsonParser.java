/*
 * Converts a WebCardDataHandler.DataRequest to and from JSON as three string fields, with keys
 * from StringDecoder.a. parseJson and toJson cast the model and delegate to the two static
 * methods, which blank a JSON null on read and skip empty strings on write.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.handler.WebCardDataHandler;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewRequestJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonData) {
        parseWebViewRequest((WebCardDataHandler.DataRequest) jsonModel, jsonData);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildWebViewRequestJson((WebCardDataHandler.DataRequest) jsonModel, jsonObject);
    }

    /**
     * A null jsonData leaves all three fields unchanged; a missing key sets the field to the empty
     * string.
     */
    public static void parseWebViewRequest(WebCardDataHandler.DataRequest dataRequest, JSONObject jsonData) {
        if (jsonData == null) {
            return;
        }
        dataRequest.url = jsonData.optString(StringDecoder.a(""));
        // optString renders JSON null as the text "null", which is mapped to the empty string
        // here.
        if (JSONObject.NULL.toString().equals(dataRequest.url)) {
            dataRequest.url = "";
        }
        dataRequest.method = jsonData.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(dataRequest.method)) {
            dataRequest.method = "";
        }
        dataRequest.params = jsonData.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(dataRequest.params)) {
            dataRequest.params = "";
        }
    }

    /**
     * Returns paramsObj, or a new object when it is null.
     */
    public static JSONObject buildWebViewRequestJson(WebCardDataHandler.DataRequest dataRequest, JSONObject paramsObj) {
        if (paramsObj == null) {
            paramsObj = new JSONObject();
        }
        // Empty or null fields are omitted, and parsing restores them as empty strings.
        if (dataRequest.url != null && !dataRequest.url.equals("")) {
            JsonUtils.putValue(paramsObj, StringDecoder.a(""), dataRequest.url);
        }
        if (dataRequest.method != null && !dataRequest.method.equals("")) {
            JsonUtils.putValue(paramsObj, StringDecoder.a(""), dataRequest.method);
        }
        if (dataRequest.params != null && !dataRequest.params.equals("")) {
            JsonUtils.putValue(paramsObj, StringDecoder.a(""), dataRequest.params);
        }
        return paramsObj;
    }

}
