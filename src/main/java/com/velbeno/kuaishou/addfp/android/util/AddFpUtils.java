package com.velbeno.kuaishou.addfp.android.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AddFpUtils {
    /** True if the app holds at least one of the permissions. */
    public static boolean hasAnyPermission(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
