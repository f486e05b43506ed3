/*
 * Loads, saves and clears a list of DownloadRecord entries stored as one JSON string under a key,
 * in a private preferences file named by the caller. Each call reads or rewrites the whole list.
 */
package com.ss.android.downloadlib.addownload.dialog;

import android.content.Context;
import android.content.SharedPreferences;

import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.addownload.cache.DownloadRecord;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** Keeps the finished downloads the prompt may still show, as one JSON array in a preferences file. */
public class DownloadRepository {

    private SharedPreferences prefs(String spName) {
        // Needs DownloadContext to hold a context already.
        return DownloadContext.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public CopyOnWriteArrayList<DownloadRecord> load(String spName, String key) {
        CopyOnWriteArrayList<DownloadRecord> records = new CopyOnWriteArrayList<>();
        try {
            // A missing key reads as an empty array, so the first load returns an empty list.
            JSONArray array = new JSONArray(prefs(spName).getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                DownloadRecord record = DownloadRecord.fromJson(array.optJSONObject(i));
                // Entries that fromJson turns into null are skipped rather than stored.
                if (record != null) {
                    records.add(record);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return records;
    }

    public void save(String spName, String key, List<DownloadRecord> records) {
        JSONArray array = new JSONArray();
        for (DownloadRecord record : records) {
            JSONObject json = record.toJson();
            array.put(json);
        }
        // Replaces the whole stored list; apply writes to disk in the background, but a load right
        // after already sees the new value.
        prefs(spName).edit().putString(key, array.toString()).apply();
    }

    public void clear(String spName, String key) {
        prefs(spName).edit().remove(key).apply();
    }
}
