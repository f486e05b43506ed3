/*
 * Converts a MessageHandler.MessageData, a single message string, to and from JSON. The reader
 * turns a missing key or a JSON null into an empty string, and the writer leaves the key out for
 * an empty or null message.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.jshandler.MessageHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewMessageParser implements JsonParser2 {
    public static void fillFromJson(MessageHandler.MessageData messageData, JSONObject json) {
        if (json == null) {
            return;
        }
        messageData.message = json.optString(StringDecoder.decode(""));
        // Without this step, a JSON null would arrive from optString as the text "null" and be
        // sent back out as a real message.
        if (JSONObject.NULL.toString().equals(messageData.message)) {
            messageData.message = "";
        }
    }

    public static JSONObject toJson(MessageHandler.MessageData messageData, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        String message = messageData.message;
        // Example: a message of "" writes nothing, and parsing the result sets message to ""
        // again.
        if (message != null && !message.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(""), messageData.message);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fillFromJson((MessageHandler.MessageData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((MessageHandler.MessageData) model, json);
    }
}
