/*
 * Checks and requests Android runtime permissions for downloads and passes the outcome to a
 * DownloadResultCallback. requestPermissions stores the callback in the shared field and asks the
 * activity. onRequestPermissionsResult later reads that field and reports the first result. Below
 * API 23 the callback is told right away that permission was granted.
 */
package com.ss.android.download.api.permission;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ss.android.download.api.config.DownloadResultCallback;
import com.ss.android.download.api.config.PermissionHandler;

public class PermissionHelper implements PermissionHandler {
    public DownloadResultCallback callback;

    @Override // com.ss.android.download.api.config.PermissionHandler
    public boolean hasPermission(@Nullable Context context, @NonNull String permission) {
        // 0 is PackageManager.PERMISSION_GRANTED. A null context yields false.
        return context != null && ContextCompat.checkSelfPermission(context, permission) == 0;
    }

    @Override // com.ss.android.download.api.config.PermissionHandler
    public void requestPermissions(@NonNull Activity activity, @NonNull String[] permissions, DownloadResultCallback downloadResultCallback) {
        if (Build.VERSION.SDK_INT >= 23) {
            // Only one callback is kept, so a second request made before the result arrives
            // replaces the first callback. Request code 1 is not checked when the result comes
            // back.
            this.callback = downloadResultCallback;
            activity.requestPermissions(permissions, 1);
            return;
        }
        if (downloadResultCallback != null) {
            downloadResultCallback.onGranted();
        }
    }

    @Override // com.ss.android.download.api.config.PermissionHandler
    public void onRequestPermissionsResult(@NonNull Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (grantResults.length > 0) {
            DownloadResultCallback current = this.callback;
            if (current != null) {
                // Only the first permission's result is used. -1 is PERMISSION_DENIED and 0 is
                // PERMISSION_GRANTED.
                if (grantResults[0] == -1) {
                    current.onDenied(permissions[0]);
                } else if (grantResults[0] == 0) {
                    current.onGranted();
                }
            }
        }
    }
}
