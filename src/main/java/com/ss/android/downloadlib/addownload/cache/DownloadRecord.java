/*
 * Holds one download record: ad, creative and group ids, URL, name, type, extra text and a
 * timestamp. It converts the record to and from a flat JSON object whose keys come from
 * StringDecoder.
 */
package com.ss.android.downloadlib.addownload.cache;

import app.widget.core.StringDecoder;

import com.ss.android.downloadlib.jump.IntentUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadRecord {
    public long adId;
    public long creativeId;
    public long groupId;
    public String url;
    public String name;
    public String type;
    public String extra;
    /**
     * Volatile, so a timestamp written on one thread is seen by others without locking. The
     * seven-argument constructor does not set it, so it stays 0 until it is assigned or read from
     * JSON.
     */
    public volatile long timestamp;

    public DownloadRecord(long adId, long creativeId, long groupId,
                          String url, String name, String type, String extra) {
        this.adId = adId;
        this.creativeId = creativeId;
        this.groupId = groupId;
        this.url = url;
        this.name = name;
        this.type = type;
        this.extra = extra;
    }

    public DownloadRecord() {
    }

    /**
     * Returns null for null input or when any read throws. A missing string key does not throw,
     * because optString gives an empty string instead.
     */
    public static DownloadRecord fromJson(JSONObject jsonObject) {

        if (jsonObject == null) {
            return null;
        }
        DownloadRecord downloadRecord = new DownloadRecord();
        try {
            downloadRecord.adId = IntentUtils.optLong(jsonObject, StringDecoder.decode(""));
            downloadRecord.creativeId = IntentUtils.optLong(jsonObject, StringDecoder.decode(""));
            downloadRecord.groupId = IntentUtils.optLong(jsonObject, StringDecoder.decode(""));
            downloadRecord.url = jsonObject.optString(StringDecoder.decode(""));
            downloadRecord.name = jsonObject.optString(StringDecoder.decode(""));
            downloadRecord.type = jsonObject.optString(StringDecoder.decode(""));
            downloadRecord.extra = jsonObject.optString(StringDecoder.decode(""));
            downloadRecord.timestamp = IntentUtils.optLong(jsonObject, StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return downloadRecord;
    }

    /**
     * Errors from put are printed and the partly filled object is still returned, so a failed
     * write drops fields instead of failing the call. A null url, name, type or extra makes put
     * remove that key, so the key is absent from the output.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), adId);
            jsonObject.put(StringDecoder.decode(""), creativeId);
            jsonObject.put(StringDecoder.decode(""), groupId);
            jsonObject.put(StringDecoder.decode(""), url);
            jsonObject.put(StringDecoder.decode(""), name);
            jsonObject.put(StringDecoder.decode(""), type);
            jsonObject.put(StringDecoder.decode(""), extra);
            jsonObject.put(StringDecoder.decode(""), timestamp);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
