/*
 * Process-wide in-memory copy of the device ids plus a string map, all in public static fields
 * that start as empty strings. set copies fields in from a BasicDeviceIds or DeviceIds,
 * toDeviceIds packs them back, and clear resets everything. Accessor names do not match field
 * names: b() and b(String) use a_4, c() and c(String) use b, f() and d(String) use c, d() and
 * e(String) use d, and e() and f(String) use e.
 */
package com.alipay.apmobilesecuritysdk.e;

import app.widget.core.AppUtils;
import app.widget.core.StringDecoder;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class DeviceIdCache {

    public static String a_4 = "";
    public static String b = "";
    public static String c = "";
    public static String d = "";
    public static String e = "";
    public static Map<String, String> f = new HashMap<String, String>();

    public static synchronized void a() {
    }

    public static synchronized String b() {
        return a_4;
    }

    public static void b(String mp) {
        a_4 = mp;
    }

    public static synchronized String c() {
        return b;
    }

    public static void c(String meta) {
        b = meta;
    }

    public static synchronized String f() {
        return c;
    }

    public static void d(String mgg) {
        c = mgg;
    }

    public static synchronized String d() {
        return d;
    }

    public static void e(String mma) {
        d = mma;
    }

    public static synchronized String e() {
        return e;
    }

    public static void f(String mma0) {
        e = mma0;
    }

    public static synchronized String getValue(String keyWords) {
        // Keys are stored with a decoded prefix, so putValue and getValue must add the same
        // prefix.
        String keyName = StringDecoder.decode("") + keyWords;
        if (f.containsKey(keyName)) {
            String value = f.get(keyName);
            // A blank stored value is reported as "", the same as a missing one.
            if (AppUtils.isNotBlank(value)) {
                return value;
            }
        }
        return "";
    }

    public static synchronized void putValue(String key, String value) {
        String keyName = StringDecoder.decode("") + key;
        // Removing before put leaves the map as a plain put would, and the last value for a key
        // wins.
        if (f.containsKey(keyName)) {
            f.remove(keyName);
        }
        f.put(keyName, value);
    }

    // True when the time stored under the name lies within the expiry interval
    public static synchronized boolean isWithinExpiry(Context context, String name) {
        // Default of one day in milliseconds (24 × 60 × 60 × 1000).
        long expiry = 86400000L;

        try {
            long expiryFromStore = SdkSettings.getExpiryInterval(context);
            // A negative stored interval is ignored and the default stays.
            if (expiryFromStore >= 0L) {
                expiry = expiryFromStore;
            }
        } catch (Throwable t) {
        }

        try {
            long lastUpdate = SdkSettings.getTimestamp(context, name);
            // abs makes a clock that was set back count as recent too; e.g. an expiry of 3600000
            // and a stamp 600000 ms old gives true, while a missing stamp reads as 0, so the
            // difference is about the current time and the result is false.
            long diff = Math.abs(System.currentTimeMillis() - lastUpdate);
            if (diff < expiry) {
                return true;
            }
        } catch (Throwable e) {
            com.alipay.apmobilesecuritysdk.c.a.a(e);
        }
        return false;
    }

    public static synchronized void set(BasicDeviceIds basic) {
        // The basic form leaves d and e untouched.
        if (basic != null) {
            a_4 = basic.deviceId;
            b = basic.subscriberId;
            c = basic.macAddress;
        }
    }

    public static synchronized void set(DeviceIds ext) {
        if (ext != null) {
            a_4 = ext.deviceId;
            b = ext.subscriberId;
            d = ext.d;
            e = ext.androidId;
            c = ext.macAddress;
        }
    }

    public static synchronized DeviceIds toDeviceIds() {
        return new DeviceIds(a_4, b, c, d, e);
    }

    public static void clear() {
        f.clear();
        a_4 = e = d = b = c = "";
    }
}
