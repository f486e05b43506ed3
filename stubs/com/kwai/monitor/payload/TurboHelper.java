package com.kwai.monitor.payload;

import android.content.Context;

/**
 * Stand-in for the vendor's channel reader, which looks for a channel written into the installed
 * APK. No such APK is here: it finds no channel and answers with an empty one.
 */
public final class TurboHelper {
    private TurboHelper() {
    }

    public static String getChannel(Context context) {
        return "";
    }
}
