package com.kwad.sdk.utils;

import android.os.Build;

public final class ConfigUtils {

    public static String getBuildId() {
        return Build.ID;
    }
}
