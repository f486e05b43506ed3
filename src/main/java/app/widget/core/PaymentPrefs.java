/*
 * Reads and writes payment flags in one named preferences store through the shared PrefsHelper,
 * using the application held by the PaymentContext singleton. Each getter passes a default, so an
 * absent key reads as false for login and VIP, true for the guide, and -1 for the first launch
 * time. getFirstLaunchTime also writes the current time on its first call, so later calls return
 * that stored value.
 */
package app.widget.core;

import android.app.Application;

public final class PaymentPrefs {
    public static final String FIRST_LAUNCH_KEY = StringDecoder.decode("");
    public static final String GUIDE_KEY = StringDecoder.decode("");
    public static final PaymentPrefs INSTANCE = new PaymentPrefs();
    public static final String LOGIN_KEY = StringDecoder.decode("");
    public static final String PREFS_NAME = StringDecoder.decode("");
    public static final String VIP_KEY = StringDecoder.decode("");
    public static final String FLAG_KEY = StringDecoder.decode("");

    public final boolean isLoginFlagSet() {
        PaymentContext application = PaymentContext.InstanceHolder.INSTANCE;
        Application application2 = application.application;
        // The Boolean cast requires that any value stored under this key is a boolean; another
        // type throws ClassCastException.
        Object obj = PrefsHelper.InstanceHolder.INSTANCE.get(application2, PREFS_NAME, LOGIN_KEY, Boolean.valueOf(false));
        return ((Boolean) obj).booleanValue();
    }

    public final boolean isVipFlagSet() {
        PaymentContext application = PaymentContext.InstanceHolder.INSTANCE;
        Application application2 = application.application;
  Object obj = PrefsHelper.InstanceHolder.INSTANCE.get(application2, PREFS_NAME, VIP_KEY, Boolean.valueOf(false));
        return ((Boolean) obj).booleanValue();
    }

    public final long getFirstLaunchTime() {
        PaymentContext application = PaymentContext.InstanceHolder.INSTANCE;
        Application application2 = application.application;
        Object obj = PrefsHelper.InstanceHolder.INSTANCE.get(application2, PREFS_NAME, FIRST_LAUNCH_KEY, Long.valueOf(-1L));
        long longValue = ((Number) obj).longValue();
        // -1 is the default for an absent key, so the first call stores the current time in
        // milliseconds; for example, a first call at time 5000 writes 5000, and each later call
        // reads back 5000.
        if (longValue == -1) {
            long currentTimeMillis = System.currentTimeMillis();
            PaymentContext application3 = PaymentContext.InstanceHolder.INSTANCE;
            Application application4 = application3.application;
            PrefsHelper.InstanceHolder.INSTANCE.put(application4, PREFS_NAME, FIRST_LAUNCH_KEY, currentTimeMillis);
            return currentTimeMillis;
        }
        return longValue;
    }

    public final boolean isGuideShown() {
        PaymentContext application = PaymentContext.InstanceHolder.INSTANCE;
        Application application2 = application.application;
        // Unlike the other flags this one defaults to true, so an unset key reads as already
        // shown.
        Object obj = PrefsHelper.InstanceHolder.INSTANCE.get(application2, PREFS_NAME, GUIDE_KEY, Boolean.valueOf(true));
        return ((Boolean) obj).booleanValue();
    }

    public final void setVipFlag() {
        PaymentContext application = PaymentContext.InstanceHolder.INSTANCE;
        Application application2 = application.application;
        // Only ever sets the VIP flag to true; nothing in this class clears it.
        PrefsHelper.InstanceHolder.INSTANCE.put(application2, PREFS_NAME, VIP_KEY, true);
    }
}
