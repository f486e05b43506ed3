/*
 * Converts the single payload string of LocalWriteHandler.WriteParams to and from a JSONObject,
 * under a key produced by StringDecoder.decode. The JsonParser2 overrides only cast and forward to
 * the static fromJson and toJson, so passing any other JsonModel type fails with
 * ClassCastException.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.jshandler.common.LocalWriteHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsHandlerInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((LocalWriteHandler.WriteParams) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((LocalWriteHandler.WriteParams) jsonModel, jsonObject);
    }

    /**
     * A null jsonObject leaves the model untouched. optString yields "" for a missing key and the
     * text "null" for a JSON null value, and the check below resets that text to "", which also
     * clears a real "null" string.
     */
    public static void fromJson(LocalWriteHandler.WriteParams writeParams, JSONObject jsonObject) {
        if (jsonObject != null) {
            writeParams.payload = jsonObject.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(writeParams.payload)) {
                writeParams.payload = "";
            }
        }
    }

    public static JSONObject toJson(LocalWriteHandler.WriteParams writeParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String payload = writeParams.payload;
        if (payload != null && !payload.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), writeParams.payload);
        }
        return jsonObject;
    }
}
