package com.velbeno.kuaishou.addfp.device;

import android.content.Context;
import android.provider.Settings;

public class DeviceIdProvider {
    /** A value of the system settings table, or null. */
    public static String getSystemSetting(Context context, String name) {
        try {
            return Settings.System.getString(context.getContentResolver(), name);
        } catch (Throwable e) {
            return null;
        }
    }
}
