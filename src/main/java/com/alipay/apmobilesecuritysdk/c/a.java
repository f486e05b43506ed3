package com.alipay.apmobilesecuritysdk.c;

import android.util.Log;

/** The security SDK's error log: what its storage steps catch is written to the log. */
public final class a {

    public static void a(Throwable t) {
        Log.w(a.class.getName(), t);
    }
}
