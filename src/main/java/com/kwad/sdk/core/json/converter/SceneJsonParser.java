/*
 * Reads and writes the int scene of a TachikomaSceneParams under a key from StringDecoder.decode;
 * the JsonParser2 overrides cast the generic model and reuse the static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SceneJsonParser implements JsonParser2 {
    public static void parseJson(com.kwad.components.core.webview.tachikoma.response.TachikomaSceneParams sceneParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // optInt yields 0 for a missing or non-numeric value.
        sceneParams.scene = jsonObject.optInt(StringDecoder.decode(""));
    }

    public static JSONObject toJson(com.kwad.components.core.webview.tachikoma.response.TachikomaSceneParams sceneParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Scene 0 is not written, and reading the result back restores 0 through the optInt
        // default. For example, scene 3 gives one key and scene 0 gives none.
        if (sceneParams.scene != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), sceneParams.scene);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseJson((com.kwad.components.core.webview.tachikoma.response.TachikomaSceneParams) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((com.kwad.components.core.webview.tachikoma.response.TachikomaSceneParams) jsonModel, jsonObject);
    }
}
