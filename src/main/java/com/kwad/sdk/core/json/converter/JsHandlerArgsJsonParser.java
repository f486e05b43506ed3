/*
 * Converts a JS handler request's single result string to and from a JSONObject. parseJson and
 * toJson cast the generic model and delegate to the static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.jshandler.common.TextResultHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsHandlerArgsJsonParser implements JsonParser2 {
    /**
     * A null input changes nothing. A missing key gives an empty string, and the "null" text that
     * optString produces for a JSON null is also mapped to empty.
     */
    public static void parseJsHandlerArgs(TextResultHandler.RequestParams requestParams, JSONObject jsonObject) {
        if (jsonObject != null) {
            requestParams.result = jsonObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(requestParams.result)) {
                requestParams.result = "";
            }
        }
    }

    /**
     * The result is written only when it is non-null and non-empty. A non-null jsonObject is
     * filled in place and returned.
     */
    public static JSONObject toJsHandlerArgsJson(TextResultHandler.RequestParams requestParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String result = requestParams.result;
        if (!(result == null || result.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), requestParams.result);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJsHandlerArgs((TextResultHandler.RequestParams) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJsHandlerArgsJson((TextResultHandler.RequestParams) model, jsonObject);
    }
}
