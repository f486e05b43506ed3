/*
 * Records process start time and a global switch, then on init sets the download logger switch
 * from the debug flag file and runs platform setup.
 */
package app.widget.core;

import android.app.Application;

public class AppInit {
    public static boolean enabled = true;
    public static long startTime = System.currentTimeMillis();
    public static String TAG = null;
    public static String processName;

    public static void init(Application application) {
        DownloadLogger.enabled = AppLog2.hasDebugFlagFile();
        PlatformInit.init(application);
    }
}
