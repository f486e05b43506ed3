package com.velbeno.kuaishou.addfp.android.storage;

import android.app.Application;

/**
 * The key this app's device id is stored under in the map that apps share: the app's package name.
 */
public class KeyProvider {
    public String getKey() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app == null ? null : app.getPackageName();
        } catch (Throwable e) {
            return null;
        }
    }
}
