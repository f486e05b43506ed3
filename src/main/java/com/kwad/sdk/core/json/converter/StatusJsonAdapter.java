/*
 * Reads and writes the single int status of a StatusHolder as JSON; the JsonParser2 overrides cast
 * the model and delegate to the static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.components.core.webview.jshandler.StatusHandler.StatusHolder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class StatusJsonAdapter implements JsonParser2 {
    public static void parseStatus(StatusHolder statusHolder, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric status reads as 0, the value statusToJson leaves out, so a zero
        // status survives a round trip.
        statusHolder.status = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject statusToJson(StatusHolder statusHolder, JSONObject json) {
        // A null target gets a fresh object; otherwise the caller's object is filled in and
        // returned.
        if (json == null) {
            json = new JSONObject();
        }
        int status = statusHolder.status;
        if (status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), status);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseStatus((StatusHolder) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return statusToJson((StatusHolder) jsonModel, json);
    }
}
