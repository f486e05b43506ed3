/*
 * Reads and writes this SDK's settings as plain strings in shared preferences, mostly through
 * PrefsHelper, with file and key names from decoded strings. f(Context) keeps a per-process id in
 * a_4. The id is loaded once from preferences, or created as the MD5 of a random UUID and
 * committed, and is then served from memory. The one-letter setters all go through a(Context,
 * String, String). Timestamps are stored as decimal text and read back as long, with 0 for
 * anything missing or unparsable.
 */
package com.alipay.apmobilesecuritysdk.e;

import app.widget.core.AppUtils;
import app.widget.core.PrefsHelper;
import app.widget.core.StringDecoder;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class SdkSettings {

    public static String a_4 = "";

    // Returns the cached id, loading it or creating and saving a new one when missing
    public static String f(Context context) {
        // The class lock stops two threads from both creating and saving different ids.
        synchronized (SdkSettings.class) {
            if (AppUtils.isBlank(a_4)) {
                String key = StringDecoder.decode("");
                String secName = StringDecoder.decode("");
                String _v = context.getSharedPreferences(key, Context.MODE_PRIVATE).getString(
                        secName, "");
                // A blank stored value leaves a_4 blank and falls through to creating a new id.
                a_4 = _v;
                if (AppUtils.isBlank(a_4)) {
                    // A new id is made only when nothing was stored, so a stored id is never
                    // replaced.
                    a_4 = AppUtils.md5(UUID.randomUUID().toString());
                    String saveName = StringDecoder.decode("");
                    String saveKey = StringDecoder.decode("");
                    String value = a_4;
                    if (value != null) {
                        SharedPreferences.Editor editor = context.getSharedPreferences(saveName,
                                Context.MODE_PRIVATE).edit();
                        if (editor != null) {
                            editor.putString(saveKey, value);
                            editor.commit();
                        }
                    }
                }
            }

            return a_4;
        }
    }

    public static boolean c(Context context) {
        String key = StringDecoder.decode("")
                ;
        String _v = PrefsHelper.getString(context, StringDecoder.decode(""), key);
        // A missing value gives false; otherwise the stored text must equal the decoded constant
        // exactly.
        return _v != null && StringDecoder.decode("").equals(_v);
    }

    public static void a(Context context, String token){
        a(context, StringDecoder.decode(""), token);
    }

    public static void b(Context context, String code){
        a(context, StringDecoder.decode(""), code);
    }

    public static void c(Context context, String id){
        a(context, StringDecoder.decode(""), id);
    }

    public static void d(Context context, String name){
        a(context, StringDecoder.decode(""), name);
    }

    public static void e(Context context, String key){
        a(context, StringDecoder.decode(""), key);
    }

    public static void f(Context context, String hash){
        a(context, StringDecoder.decode(""), hash);
    }

    public static void g(Context context, String val) {
        a(context, StringDecoder.decode(""), val);
    }

    public static void a(Context context, boolean isApkInstalled) {
        // The flag is kept as text, with one decoded literal for each branch.
        a(context, StringDecoder.decode(""), StringDecoder.decode(isApkInstalled  ? "" :""));
    }

    public static String b(Context context) {
        String key = StringDecoder.decode("");
        return PrefsHelper.getString(context, StringDecoder.decode(""), key);
    }

    public static String d(Context context) {
        String key = StringDecoder.decode("");
        return PrefsHelper.getString(context, StringDecoder.decode(""), key);
    }

    public static String e(Context context) {
        String key = StringDecoder.decode("");
        return PrefsHelper.getString(context, StringDecoder.decode(""), key);
    }

    /**
     * Single writer shared by all the setters; only the key varies.
     */
    public static void a(Context context, String key, String val) {
        PrefsHelper.putString(context, StringDecoder.decode(""), key, val);
    }

    public static void putTimestamp(Context context, String name, long timestamp) {
        // The key is a decoded prefix plus name, matching getTimestamp.
        String key = StringDecoder.decode("") + name;
        String val = String.valueOf(timestamp);
        PrefsHelper.putString(context, StringDecoder.decode(""), key, val);
    }

    public static long getTimestamp(Context context, String name) {
        try {
            String key = StringDecoder.decode("") + name;
            String val = PrefsHelper.getString(context, StringDecoder.decode(""), key);
            if (AppUtils.isBlank(val)) {
                return 0L;
            }

            // Non-numeric text throws NumberFormatException, which the catch below turns into 0,
            // so "abc" and a blank value both give 0.
            return Long.parseLong(val);
        } catch (Throwable e) {
            return 0L;
        }
    }

    // One day unless a valid number is stored
    public static long getExpiryInterval(Context context) {
        String val = PrefsHelper.getString(context, StringDecoder.decode(""),
                StringDecoder.decode(""));
        long result = 86400000L;
        // Negative numbers pass through unchanged, and DeviceIdCache.isWithinExpiry then keeps its
        // own default.
        if (AppUtils.isNotBlank(val)) {
            try {
                result = Long.parseLong(val);
            } catch (Exception e) {
            }
        }
        return result;
    }
}
