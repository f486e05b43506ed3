/*
 * getDeviceId reads ANDROID_ID from Settings.Secure through ServiceProvider's context. The
 * telephony getters take a context and catch any Throwable, such as a SecurityException from a
 * missing permission or a null manager, turning it into an empty string. oaid is public and
 * static, and nothing here writes it.
 */
package com.kwad.sdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.kwad.sdk.service.ServiceProvider;

// Device identifiers; each is "" where the system withholds it (no permission, no SIM).
public final class DeviceInfo {
    public static String oaid = "";

    public static String getDeviceId() {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null from the settings provider is mapped to an empty string, so callers never see
        // null.
        return id == null ? "" : id;
    }

    public static String getOaid() {
        return oaid;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            // A SecurityException or a null service both land in the catch.
            String imei = telephony(context).getDeviceId();
            return imei == null ? "" : imei;
        } catch (Throwable t) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getMeid(Context context) {
        try {
            String meid = telephony(context).getMeid();
            return meid == null ? "" : meid;
        } catch (Throwable t) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImsi(Context context) {
        try {
            String imsi = telephony(context).getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Throwable t) {
            return "";
        }
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
