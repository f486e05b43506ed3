/*
 * Wraps a permission listener. Each result first closes the loading dialog and then passes the
 * same arguments on to the delegate when one is set.
 */
package app.widget.core;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class SettingsRedirectCallback implements PermissionResultListener {
    public final Activity activity;
    public final PermissionResultListener delegate;

    public SettingsRedirectCallback(PermissionResultListener listener, Activity activity) {
        this.delegate = listener;
        this.activity = activity;
    }

    @Override
    public void onDenied(@NonNull List<String> deniedPermissions, boolean allDenied) {
        CommonUtils.dismissLoadingDialog();
        // When every permission was denied, PermissionHelper's intent, built with an empty list,
        // is launched with request code 1025 before the delegate is told.
        if (allDenied) {
            ActivityLauncher.startActivityForResult(activity, PermissionHelper.createIntent(activity, new ArrayList<>(0)), 1025);
        }
        if (this.delegate != null) {
            this.delegate.onDenied(deniedPermissions, allDenied);
        }
    }

    @Override
    public void onGranted(@NonNull List<String> grantedPermissions, boolean allGranted) {
        CommonUtils.dismissLoadingDialog();
        if (this.delegate != null) {
            this.delegate.onGranted(grantedPermissions, allGranted);
        }
    }
}
