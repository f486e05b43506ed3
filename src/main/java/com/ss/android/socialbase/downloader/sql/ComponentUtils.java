/*
 * Checks through the package manager whether another app declares a given service.
 */
package com.ss.android.socialbase.downloader.sql;

import android.content.ComponentName;
import android.content.Context;

/**
 * Asks the package manager about other apps' components.
 */
public class ComponentUtils {

    /** Whether the service {@code className} of package {@code packageName} is installed. */
    public static boolean hasComponent(Context context, String packageName, String className) {
        // A null context and any lookup error, including the not-found exception for a missing
        // service, give false instead of throwing.
        if (context == null) {
            return false;
        }
        try {
            return context.getPackageManager().getServiceInfo(new ComponentName(packageName, className), 0) != null;
        } catch (Throwable t) {
            return false;
        }
    }
}
