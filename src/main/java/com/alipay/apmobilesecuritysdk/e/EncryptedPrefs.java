/*
 * Keeps string values encrypted with CryptoUtil2 in one private SharedPreferences file named by a
 * decoded string. put and get both build the key as a decoded prefix plus the caller's name, so
 * the two must keep the same prefix. clear wipes every entry in that file.
 */
package com.alipay.apmobilesecuritysdk.e;

import app.widget.core.AppUtils;
import app.widget.core.CryptoUtil2;
import app.widget.core.StringDecoder;

import android.content.Context;
import android.content.SharedPreferences;

public final class EncryptedPrefs {

    public static synchronized void a() {
    }

    public static synchronized void clear(Context context) {
        String dataKeyName = StringDecoder.decode("");
        SharedPreferences settings = context.getSharedPreferences(dataKeyName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        if (editor != null) {
            editor.clear();
            // commit writes synchronously, so the file is empty when clear returns.
            editor.commit();
        }
    }

    // Values are stored encrypted under a prefixed key
    public static synchronized void put(Context context, String name, String value) {
        try {
            String dataKeyName = StringDecoder.decode("");
            SharedPreferences settings = context.getSharedPreferences(dataKeyName,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            if (editor != null) {
                // Any failure, including one in encryption, is swallowed, and nothing is saved.
                editor.putString(StringDecoder.decode("") + name,
                        CryptoUtil2.encrypt(CryptoUtil2.buildAlphabet(), value));
                editor.commit();
            }
        } catch (Throwable e) {
        }
    }

    public static synchronized String get(Context context, String name) {
        String dataKeyName = StringDecoder.decode("");
        String eKey = new StringBuilder(StringDecoder.decode("")).append(name).toString();
        String val = context.getSharedPreferences(dataKeyName,
                Context.MODE_PRIVATE).getString(eKey, "");
        // Missing entries and values that decrypt to blank both come back as "", never null.
        if (AppUtils.isBlank(val)) {
            return "";
        }
        String dVal = CryptoUtil2.decrypt(CryptoUtil2.buildAlphabet(), val);
        if (AppUtils.isBlank(dVal)) {
            return "";
        }
        return dVal;
    }
}
