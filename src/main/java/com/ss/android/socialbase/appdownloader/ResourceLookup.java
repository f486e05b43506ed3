/*
 * Looks up a string resource id by name in the host package through Resources.getIdentifier,
 * returning 0 when no app context is set or no such string exists.
 */
package com.ss.android.socialbase.appdownloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.downloader.AppContextHolder;

/**
 * Finds the app downloader's string resources by name in the host app; 0 when there is none.
 */
public class ResourceLookup {

    public static int getIdentifierFromContext(String name) {
        Context context = AppContextHolder.getAppContext();
        if (context == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
