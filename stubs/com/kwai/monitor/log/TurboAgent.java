package com.kwai.monitor.log;

import android.app.Activity;

/**
 * Stand-in for the vendor's (Kuaishou) analytics agent: it keeps its settings and reports nothing.
 */
public final class TurboAgent {
    private static TurboConfig config;

    private TurboAgent() {
    }

    public static void init(TurboConfig turboConfig) {
        config = turboConfig;
    }

    public static void onAppActive() {
    }

    public static void onPageResume(Activity activity) {
    }

    public static void onPagePause(Activity activity) {
    }

    public static void onRegister() {
    }

    public static void onOrderSubmit(double amount) {
    }

    public static void onPay(double amount) {
    }
}
