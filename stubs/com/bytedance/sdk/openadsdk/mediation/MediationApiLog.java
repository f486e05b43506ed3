package com.bytedance.sdk.openadsdk.mediation;

import android.util.Log;

/**
 * Stand-in for the Pangle mediation SDK's log: writes the message to logcat.
 */
public class MediationApiLog {
    public static void i(String msg) {
        Log.i("MediationApiLog", String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(String.valueOf(tag), String.valueOf(msg));
    }
}
