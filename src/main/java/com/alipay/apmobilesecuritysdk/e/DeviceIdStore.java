/*
 * Uses the storage scheme of BasicDeviceIdStore for the five-field DeviceIds. save writes one
 * encrypted JSON object to preferences through SecureStorage and hands the same payload to
 * dropFileCopy. readPrefs, readFileCopy and read differ only in where they look. Reads never
 * throw: a blank source or unparsable text gives null. clear, save and the readers share the class
 * lock, but parse does not.
 */
package com.alipay.apmobilesecuritysdk.e;

import app.widget.core.AppUtils;
import app.widget.core.StringDecoder;

import android.content.Context;

import org.json.JSONObject;

public final class DeviceIdStore {

    public static synchronized void a() {
    }

    public static synchronized void clear(Context context) {
        // Overwrites the entry with an empty value through the encrypting writer instead of
        // removing the key.
        com.alipay.apmobilesecuritysdk.f.SecureStorage.putInPrefs(context, StringDecoder.decode(""),
                StringDecoder.decode(""), "");
        com.alipay.apmobilesecuritysdk.f.SecureStorage.dropFileCopy(StringDecoder.decode(""),
                StringDecoder.decode(""), "");
    }

    public static synchronized void save(Context context, DeviceIds info) {
        try {
            JSONObject obj = new JSONObject();
            // The five keys written here must match the five read back in parse; a null field is
            // dropped by JSONObject.put and returns as "".
            obj.put(StringDecoder.decode(""), info.deviceId);
            obj.put(StringDecoder.decode(""), info.subscriberId);
            obj.put(StringDecoder.decode(""), info.macAddress);
            obj.put(StringDecoder.decode(""), info.d);
            obj.put(StringDecoder.decode(""), info.androidId);

            String payload = obj.toString();
            com.alipay.apmobilesecuritysdk.f.SecureStorage.putInPrefs(context, StringDecoder.decode(""),
                    StringDecoder.decode(""), payload);
            com.alipay.apmobilesecuritysdk.f.SecureStorage.dropFileCopy(StringDecoder.decode(""),
                    StringDecoder.decode(""), payload);
        } catch (Exception e) {
            // A null info or a JSON failure is reported to com.alipay.apmobilesecuritysdk.c.a.a
            // and nothing is stored.
            com.alipay.apmobilesecuritysdk.c.a.a(e);
        }
    }

    public static synchronized DeviceIds readFileCopy() {
        String payload = com.alipay.apmobilesecuritysdk.f.SecureStorage.getFromFileCopy(StringDecoder.decode(""),
                StringDecoder.decode(""));
        if (AppUtils.isBlank(payload)) {
            return null;
        }
        return parse(payload);
    }

    // Reads from the preferences first and falls back to the file copy
    public static synchronized DeviceIds read(Context context) {
        String payload = com.alipay.apmobilesecuritysdk.f.SecureStorage.getFromPrefs(context, StringDecoder.decode(""),
                StringDecoder.decode(""));
        // A blank preferences value falls back to the file copy; if both are blank, parse gets a
        // blank or null payload and returns null.
        if (AppUtils.isBlank(payload)) {
            payload = com.alipay.apmobilesecuritysdk.f.SecureStorage.getFromFileCopy(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
        return parse(payload);
    }

    public static synchronized DeviceIds readPrefs(Context context) {
        String payload = com.alipay.apmobilesecuritysdk.f.SecureStorage.getFromPrefs(context, StringDecoder.decode(""),
                StringDecoder.decode(""));
        if (AppUtils.isBlank(payload)) {
            return null;
        }
        return parse(payload);
    }

    public static DeviceIds parse(String payload) {
        DeviceIds info = null;
        try {
            if (!AppUtils.isBlank(payload)) {
                JSONObject obj = new JSONObject(payload);
                // Argument order follows the DeviceIds constructor: deviceId, subscriberId,
                // macAddress, d, androidId.
                info = new DeviceIds(
                        obj.optString(StringDecoder.decode("")),
                        obj.optString(StringDecoder.decode("")),
                        obj.optString(StringDecoder.decode("")),
                        obj.optString(StringDecoder.decode("")),
                        obj.optString(StringDecoder.decode("")));
            }
        } catch (Exception e) {
            // Malformed JSON ends here, and null is returned.
            com.alipay.apmobilesecuritysdk.c.a.a(e);
        }
        return info;
    }
}
