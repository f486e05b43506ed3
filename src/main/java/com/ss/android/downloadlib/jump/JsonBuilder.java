/*
 * Packs four request values into a JSONObject under keys produced by StringDecoder and returns its
 * text form.
 */
package com.ss.android.downloadlib.jump;

import app.widget.core.StringDecoder;

import org.json.JSONObject;

/** Builds the extra a download request carries: the model id, its notification jump url, toast flag and model type. */
public class JsonBuilder {

    public static String buildJsonObject(String modelId, String notificationJumpUrl, boolean showToast, String modelType) {
        JSONObject json = new JSONObject();
        // A failing put is printed and the rest are skipped, so the returned text still holds the
        // values put before it.
        try {
            json.put(StringDecoder.decode(""), modelId);
            json.put(StringDecoder.decode(""), notificationJumpUrl);
            json.put(StringDecoder.decode(""), showToast);
            json.put(StringDecoder.decode(""), modelType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
