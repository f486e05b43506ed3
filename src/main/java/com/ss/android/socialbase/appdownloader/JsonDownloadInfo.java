/*
 * Holds five download fields and converts them to and from a JSON object keyed by decoded
 * constants. toJson and toJsonString both build a fresh object through writeToJson, and
 * fromJsonString reads the same keys back. status travels as a string and defaults to -1 when
 * absent.
 */
package com.ss.android.socialbase.appdownloader;

import strings.codec.runtime.StringDecoder;

import android.text.TextUtils;

import org.json.JSONObject;

public class JsonDownloadInfo {

    /**
     * Returns null for null or empty input. Missing string keys become null, and a missing or
     * empty status becomes -1, while a status of "3" parses to 3. On malformed JSON or an
     * unparsable status the object is still returned: fields set before the failure are kept and
     * later ones keep their defaults.
     */
    public static JsonDownloadInfo fromJsonString(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        JsonDownloadInfo jsonDownloadInfo = new JsonDownloadInfo();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            jsonDownloadInfo.packageName = jsonObject.optString(StringDecoder.decode(""), null);
            jsonDownloadInfo.savePath = jsonObject.optString(StringDecoder.decode(""), null);
            jsonDownloadInfo.fileName = jsonObject.optString(StringDecoder.decode(""), null);
            jsonDownloadInfo.url = jsonObject.optString(StringDecoder.decode(""), null);
            String statusString = jsonObject.optString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(statusString)) {
                jsonDownloadInfo.status = -1;
            } else {
                jsonDownloadInfo.status = Integer.parseInt(statusString);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return jsonDownloadInfo;
    }

    public String packageName;
    public String savePath;
    public String fileName;
    public String url;
    public int status = -1;

    public String toJsonString() {
        return toJson().toString();
    }

    /**
     * Does nothing for a null target. An error from put is swallowed, so keys written before it
     * stay and later ones are skipped. A null field passed to org.json put removes that key
     * instead of storing null.
     */
    public void writeToJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            jsonObject.put(StringDecoder.decode(""), url);
            // Written as a string so that fromJsonString's optString read and parseInt round-trip
            // it.
            jsonObject.put(StringDecoder.decode(""), String.valueOf(status));
            jsonObject.put(StringDecoder.decode(""), fileName);
            jsonObject.put(StringDecoder.decode(""), savePath);
            jsonObject.put(StringDecoder.decode(""), packageName);
        } catch (Throwable ignore) {
        }
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        writeToJson(jsonObject);
        return jsonObject;
    }
}
