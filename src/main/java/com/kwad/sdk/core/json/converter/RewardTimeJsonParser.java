/*
 * Converts the single int rewardTime of RewardTime to and from JSON under a key from
 * StringDecoder.decode.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardTimeJsonParser implements JsonParser2 {

    public static void parseFromJson(com.kwad.components.core.webview.tachikoma.response.RewardTime model, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing key or a non-numeric value sets rewardTime to 0.
        model.rewardTime = json.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(com.kwad.components.core.webview.tachikoma.response.RewardTime model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int rewardTime = model.rewardTime;
        // Zero is left out of the output. Parsing defaults to 0, so the round trip is unchanged,
        // and negative values are still written.
        if (rewardTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(""), rewardTime);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFromJson((com.kwad.components.core.webview.tachikoma.response.RewardTime) model, json);
    }

    /**
     * The cast resolves the call to the static overload instead of back to this method.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((com.kwad.components.core.webview.tachikoma.response.RewardTime) model, json);
    }

}
