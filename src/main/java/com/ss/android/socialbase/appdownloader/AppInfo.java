/*
 * Holds a package's name, version code and version name in final fields set once in the
 * constructor; code and name can also be read through getters.
 */
package com.ss.android.socialbase.appdownloader;

/** The version of an installed app. */
public class AppInfo {

    public final String packageName;
    public final int versionCode;
    public final String versionName;

    public AppInfo(String packageName, int versionCode, String versionName) {
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }
}
