/*
 * Reads a stored JSON record, trying preferences first and a file copy second, and copies five
 * string fields from it into a new f; a null context, blank storage or any parse failure yields
 * null.
 */
package com.alipay.apmobilesecuritysdk.e;

import app.widget.core.AppUtils;
import app.widget.core.StringDecoder;

import android.content.Context;

import org.json.JSONObject;

public final class e {

    public static f a(Context context) {
        if (context == null) return null;

        String fileContent = com.alipay.apmobilesecuritysdk.f.SecureStorage.getFromPrefs(context, StringDecoder.decode(""),
                StringDecoder.decode(""));
        if (AppUtils.isBlank(fileContent)) {
            fileContent = com.alipay.apmobilesecuritysdk.f.SecureStorage.getFromFileCopy(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }

        if (AppUtils.isBlank(fileContent)) return null;

        try {
            JSONObject json = new JSONObject(fileContent);
            f info = new f();
            // getString throws when a key is missing, so one absent field fails the whole record
            // instead of returning it partly filled.
            info.a(json.getString(StringDecoder.decode("")));
            info.b(json.getString(StringDecoder.decode("")));
            info.c(json.getString(StringDecoder.decode("")));
            info.d(json.getString(StringDecoder.decode("")));
            info.e(json.getString(StringDecoder.decode("")));
            return info;
        } catch (Exception e) {
            com.alipay.apmobilesecuritysdk.c.a.a(e);
            return null;
        }
    }
}
