/*
 * Converts a toast request's text string to and from a JSONObject. parseJson and toJson cast the
 * generic model and delegate to the static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.jshandler.common.ToastHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TextJsonParser implements JsonParser2 {
    /**
     * A null input changes nothing. A missing key gives an empty text, and so does a JSON null,
     * which optString renders as "null".
     */
    public static void parseTextInfo(ToastHandler.ToastParams toastParams, JSONObject jsonObject) {
        if (jsonObject != null) {
            toastParams.text = jsonObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(toastParams.text)) {
                toastParams.text = "";
            }
        }
    }

    /**
     * Text is written only when it is non-null and non-empty. A non-null jsonObject is filled in
     * place and returned.
     */
    public static JSONObject toTextInfoJson(ToastHandler.ToastParams toastParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String text = toastParams.text;
        if (!(text == null || text.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), toastParams.text);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseTextInfo((ToastHandler.ToastParams) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toTextInfoJson((ToastHandler.ToastParams) model, jsonObject);
    }
}
