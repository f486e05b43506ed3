package com.alipay.apmobilesecuritysdk.e;

import app.widget.core.AppUtils;
import app.widget.core.StringDecoder;

import android.content.Context;

import org.json.JSONObject;

public final class a {

    public static synchronized void a() {
    }

    public static synchronized void a(Context context) {
        com.alipay.apmobilesecuritysdk.f.SecureStorage.a(context, StringDecoder.decode(""),
                StringDecoder.decode(""), "");
        com.alipay.apmobilesecuritysdk.f.SecureStorage.a(StringDecoder.decode(""),
                StringDecoder.decode(""), "");
    }

    public static synchronized void a(Context context, b info) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(""), info.a);
            obj.put(StringDecoder.decode(""), info.b);
            obj.put(StringDecoder.decode(""), info.c);

            String payload = obj.toString();
            com.alipay.apmobilesecuritysdk.f.SecureStorage.a(context, StringDecoder.decode(""),
                    StringDecoder.decode(""), payload);
            com.alipay.apmobilesecuritysdk.f.SecureStorage.a(StringDecoder.decode(""),
                    StringDecoder.decode(""), payload);
        } catch (Exception e) {
            com.alipay.apmobilesecuritysdk.c.a.a(e);
        }
    }

    public static synchronized b b() {
        String payload = com.alipay.apmobilesecuritysdk.f.SecureStorage.a(StringDecoder.decode(""),
                StringDecoder.decode(""));
        if (AppUtils.isBlank(payload)) {
            return null;
        }
        return a(payload);
    }

    // Reads from the preferences first and falls back to the file copy
    public static synchronized b b(Context context) {
        String payload = com.alipay.apmobilesecuritysdk.f.SecureStorage.a(context, StringDecoder.decode(""),
                StringDecoder.decode(""));
        if (AppUtils.isBlank(payload)) {
            payload = com.alipay.apmobilesecuritysdk.f.SecureStorage.a(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
        return a(payload);
    }

    public static synchronized b c(Context context) {
        String payload = com.alipay.apmobilesecuritysdk.f.SecureStorage.a(context, StringDecoder.decode(""),
                StringDecoder.decode(""));
        if (AppUtils.isBlank(payload)) {
            return null;
        }
        return a(payload);
    }

    public static b a(String payload) {
        b info = null;
        try {
            if (!AppUtils.isBlank(payload)) {
                JSONObject obj = new JSONObject(payload);
                info = new b(
                        obj.optString(StringDecoder.decode("")),
                        obj.optString(StringDecoder.decode("")),
                        obj.optString(StringDecoder.decode("")));
            }
        } catch (Exception e) {
            com.alipay.apmobilesecuritysdk.c.a.a(e);
        }
        return info;
    }
}
