/*
 * Two outcome callbacks; the denial callback carries the permission string that was refused.
 */
package com.ss.android.download.api.config;

/**
 * Told whether a permission request was granted.
 */
public interface DownloadResultCallback {

    void onGranted();

    void onDenied(String permission);
}
