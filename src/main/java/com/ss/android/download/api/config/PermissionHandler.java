/*
 * hasPermission answers a single check; requestPermissions starts a request whose outcome reaches
 * the DownloadResultCallback, and the Activity's result is passed on through
 * onRequestPermissionsResult.
 */
package com.ss.android.download.api.config;

import android.app.Activity;
import android.content.Context;

/**
 * Checks and requests the runtime permissions a download needs.
 */
public interface PermissionHandler {

    boolean hasPermission(Context context, String permission);

    void requestPermissions(Activity activity, String[] permissions, DownloadResultCallback downloadResultCallback);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
