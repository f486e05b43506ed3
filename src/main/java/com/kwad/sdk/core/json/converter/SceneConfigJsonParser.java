/*
 * Maps a PreloadSceneConfig, a scene id plus a list of ApkDownloadInfo entries, to and from JSON
 * under keys from StringDecoder.decode. Each list entry is parsed through that entry's own
 * parseJson, so per-item field handling lives in that model's method rather than here. The
 * JsonParser2 overrides cast the generic model and reuse the static methods.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SceneConfigJsonParser implements JsonParser2 {
    public static void parseJson(com.kwad.sdk.apk.info.PreloadSceneConfig sceneConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        sceneConfig.sceneId = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(sceneConfig.sceneId)) {
            sceneConfig.sceneId = "";
        }
        // A new list replaces any earlier one, and it stays empty when the key holds no array.
        sceneConfig.apkDownloadInfos = new ArrayList<>();
        JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(""));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                com.kwad.sdk.apk.info.ApkDownloadInfo apkDownloadInfo = new com.kwad.sdk.apk.info.ApkDownloadInfo();
                // A non-object element gives null from optJSONObject, which is passed on. An entry
                // is added regardless, so the list size equals the array length.
                apkDownloadInfo.parseJson(jsonArray.optJSONObject(i));
                sceneConfig.apkDownloadInfos.add(apkDownloadInfo);
            }
        }
    }

    public static JSONObject toJson(com.kwad.sdk.apk.info.PreloadSceneConfig sceneConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (sceneConfig.sceneId != null && !sceneConfig.sceneId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), sceneConfig.sceneId);
        }
        // The list is written even when empty, unlike the scene id.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), sceneConfig.apkDownloadInfos);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseJson((com.kwad.sdk.apk.info.PreloadSceneConfig) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((com.kwad.sdk.apk.info.PreloadSceneConfig) jsonModel, jsonObject);
    }
}
