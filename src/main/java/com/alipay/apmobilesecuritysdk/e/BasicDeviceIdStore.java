/*
 * Persists the three basic ids as one JSON object. save serialises a BasicDeviceIds, stores it
 * encrypted in preferences through SecureStorage and passes the same payload to
 * SecureStorage.dropFileCopy. readPrefs uses the preferences, readFileCopy the stored copy, and
 * read tries the preferences first. All of them go through parse, so a blank or malformed payload
 * ends as null instead of an exception. Every method except parse holds the class lock.
 */
package com.alipay.apmobilesecuritysdk.e;

import app.widget.core.AppUtils;
import app.widget.core.StringDecoder;

import android.content.Context;

import org.json.JSONObject;

public final class BasicDeviceIdStore {

    public static synchronized void a() {
    }

    /**
     * Overwrites the entry with an empty value through the same encrypting writer instead of
     * removing the key.
     */
    public static synchronized void clear(Context context) {
        com.alipay.apmobilesecuritysdk.f.SecureStorage.putInPrefs(context, StringDecoder.decode(""),
                StringDecoder.decode(""), "");
        com.alipay.apmobilesecuritysdk.f.SecureStorage.dropFileCopy(StringDecoder.decode(""),
                StringDecoder.decode(""), "");
    }

    public static synchronized void save(Context context, BasicDeviceIds info) {
        try {
            JSONObject obj = new JSONObject();
            // JSONObject.put drops a key whose value is null, so a null field comes back from
            // parse as an empty string.
            obj.put(StringDecoder.decode(""), info.deviceId);
            obj.put(StringDecoder.decode(""), info.subscriberId);
            obj.put(StringDecoder.decode(""), info.macAddress);

            String payload = obj.toString();
            com.alipay.apmobilesecuritysdk.f.SecureStorage.putInPrefs(context, StringDecoder.decode(""),
                    StringDecoder.decode(""), payload);
            com.alipay.apmobilesecuritysdk.f.SecureStorage.dropFileCopy(StringDecoder.decode(""),
                    StringDecoder.decode(""), payload);
        } catch (Exception e) {
            // Any failure, including a null info, goes to com.alipay.apmobilesecuritysdk.c.a.a and
            // nothing is stored.
            com.alipay.apmobilesecuritysdk.c.a.a(e);
        }
    }

    public static synchronized BasicDeviceIds readFileCopy() {
        String payload = com.alipay.apmobilesecuritysdk.f.SecureStorage.getFromFileCopy(StringDecoder.decode(""),
                StringDecoder.decode(""));
        if (AppUtils.isBlank(payload)) {
            return null;
        }
        return parse(payload);
    }

    // Reads from the preferences first and falls back to the file copy
    public static synchronized BasicDeviceIds read(Context context) {
        String payload = com.alipay.apmobilesecuritysdk.f.SecureStorage.getFromPrefs(context, StringDecoder.decode(""),
                StringDecoder.decode(""));
        if (AppUtils.isBlank(payload)) {
            payload = com.alipay.apmobilesecuritysdk.f.SecureStorage.getFromFileCopy(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
        // The payload may still be null here when both sources were blank, and parse then returns
        // null.
        return parse(payload);
    }

    public static synchronized BasicDeviceIds readPrefs(Context context) {
        String payload = com.alipay.apmobilesecuritysdk.f.SecureStorage.getFromPrefs(context, StringDecoder.decode(""),
                StringDecoder.decode(""));
        if (AppUtils.isBlank(payload)) {
            return null;
        }
        return parse(payload);
    }

    public static BasicDeviceIds parse(String payload) {
        BasicDeviceIds info = null;
        try {
            if (!AppUtils.isBlank(payload)) {
                // Invalid JSON throws here, and the exception is reported before null is returned;
                // optString fills missing keys with empty strings.
                JSONObject obj = new JSONObject(payload);
                info = new BasicDeviceIds(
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
