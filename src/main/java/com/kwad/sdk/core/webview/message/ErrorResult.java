/*
 * Output-only failure result: toJson writes a code and a message under two fixed keys, while
 * parseJson ignores its input.
 */
package com.kwad.sdk.core.webview.message;

import app.widget.core.StringDecoder;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ErrorResult implements JsonModel {

    public final int result;
    public final String message;

    /**
     * Both values are final, so a result cannot change after it is built.
     */
    public ErrorResult(int result, String errorMsg) {
        this.result = result;
        this.message = errorMsg;
    }

    @Override
    public void parseJson(@Nullable JSONObject json) {
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, StringDecoder.decode(""), result);
        JsonUtils.putValue(json, StringDecoder.decode(""), message);
        return json;
    }
}
