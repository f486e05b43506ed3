package com.bytedance.ads.convert.utils;

import android.content.Context;

import com.bytedance.applog.IAppLogInstance;

/**
 * Stand-in for the ad-conversion SDK's event poster: keeps the OAID it is given and posts no event
 * (no conversion service here).
 */
public class EventReporter {
    public static volatile String oaid;

    public static void postEvent(Context context, IAppLogInstance appLogInstance) {
    }
}
