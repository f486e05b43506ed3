package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the vendor's analytics SDK (AppLog): keeps what it is given, reports nothing and
 * reads no device id.
 */
public final class AppLog {
    private static InitConfig config;
    private static boolean encryptAndCompress = true;
    private static IOaidObserver oaidObserver;
    private static String userUniqueId;

    private AppLog() {
    }

    public static void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }

    public static void init(Context context, InitConfig initConfig, Activity activity) {
        config = initConfig;
    }

    public static void setOaidObserver(IOaidObserver observer) {
        oaidObserver = observer;
    }

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
    }
}
