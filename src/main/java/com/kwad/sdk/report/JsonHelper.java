/*
 * Puts values into a JSONObject without letting any Throwable escape; failures are counted through
 * ReportUtils.onFailure instead.
 */
package com.kwad.sdk.report;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonHelper {
    public static void putObject(JSONObject jSONObject, String str, Object obj) {
        // Only putObject guards its inputs: a null value, a null target or an empty key is skipped
        // without reporting a failure, while the putValue methods let a null target throw and then
        // report it.
        if (obj == null || jSONObject == null || TextUtils.isEmpty(str)) {
            return;
        }
        try {
            jSONObject.put(str, obj);
        } catch (Throwable unused) {
            ReportUtils.onFailure();
        }
    }

    public static void putValue(JSONObject jSONObject, String str, long j) {
        try {
            jSONObject.put(str, j);
        } catch (Throwable unused) {
            ReportUtils.onFailure();
        }
    }

    public static void putValue(JSONObject jSONObject, String str, String str2) {
        try {
            jSONObject.put(str, str2);
        } catch (Throwable unused) {
            ReportUtils.onFailure();
        }
    }

    public static void putValue(JSONObject jSONObject, String str, List<ActionRecord> list) {
        try {
            // A null or empty list writes nothing, so the key is absent rather than mapped to an
            // empty array.
            if (list == null || list.size() <= 0) {
                return;
            }
            JSONArray jSONArray = new JSONArray();
            for (JsonConvertible jsonConvertible : list) {
                jSONArray.put(jsonConvertible.toJson());
            }
            jSONObject.put(str, jSONArray);
        } catch (Throwable unused) {
            ReportUtils.onFailure();
        }
    }
}
