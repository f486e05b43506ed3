/*
 * Registers the ForegroundMonitor with the application context rather than the one passed in. A
 * null context does nothing.
 */
package com.ss.android.socialbase.appdownloader.util;

import android.content.Context;

import com.ss.android.socialbase.downloader.lifecycle.ForegroundMonitor;

/** Sets up the app downloader's watch on the app's activities (foreground/background). */
public class AppDownloadHelper {

    public static void setup(Context context) {
        if (context != null) {
            ForegroundMonitor.getInstance().init(context.getApplicationContext());
        }
    }
}
