/*
 * Loads the stored show record from private SharedPreferences and saves it again when a show is
 * allowed. With no stored entry, a fresh record records the first show. Otherwise the stored JSON
 * is parsed and shouldShow is applied with the configured interval and daily limit. The record is
 * written back only when the result is true.
 */
package com.kwad.components.core.showlimit;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.kwad.sdk.core.config.SdkConfig;
import com.kwad.sdk.core.log.Logger2;

import org.json.JSONObject;

public final class ShowLimitHelper {
    public static boolean checkAndRecord(final Context context) {
        if (context == null) {
            return false;
        }

        final SharedPreferences pref = context.getSharedPreferences(
                StringDecoder.decode(""), Context.MODE_PRIVATE);
        boolean ret = true;
        final ShowFrequencyRecord record = new ShowFrequencyRecord();
        if (pref.contains(StringDecoder.decode(""))) {
            final String json = pref.getString(StringDecoder.decode(""), null);
            if (!TextUtils.isEmpty(json)) {
                try {
                    // A parse failure is logged and the check goes on with whatever fields were
                    // set; a zero last-show time makes shouldShow allow the show.
                    record.parseJson(new JSONObject(json));
                } catch (Exception e) {
                    Logger2.printStackTraceOnly(e);
                }
            }
            ret = record.shouldShow(SdkConfig.getShowIntervalHour(), SdkConfig.getShowDayLimit());
            final String tag = StringDecoder.decode("");
            StringBuilderUtil.appendBooleanAndLog(new StringBuilder(StringDecoder.decode("")), ret, tag);
        } else {
            Logger2.d(StringDecoder.decode(""), StringDecoder.decode(""));
            record.recordShow();
        }
        if (ret) {
            pref.edit()
                    .putString(StringDecoder.decode(""),
                            record.toJson().toString())
                    .apply();
        }
        return ret;
    }
}
