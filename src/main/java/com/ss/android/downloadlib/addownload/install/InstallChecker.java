/*
 * Singleton that scans the package installer's sessions for one whose app package matches, so
 * callers can tell an install is already under way.
 */
package com.ss.android.downloadlib.addownload.install;

import android.content.pm.PackageInstaller;
import android.text.TextUtils;

import com.ss.android.downloadlib.addownload.DownloadContext;

/** Tells whether the system already holds an install session for a package, so no second install is started. */
public class InstallChecker {
    private static final InstallChecker INSTANCE = new InstallChecker();

    public static InstallChecker getInstance() {
        return INSTANCE;
    }

    public boolean hasRecord(String packageName) {
        // An empty package name or no context yields false without asking the system.
        if (TextUtils.isEmpty(packageName) || DownloadContext.getContext() == null) {
            return false;
        }
        try {
            for (PackageInstaller.SessionInfo session
                    : DownloadContext.getContext().getPackageManager().getPackageInstaller().getAllSessions()) {
                if (packageName.equals(session.getAppPackageName())) {
                    return true;
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }
}
