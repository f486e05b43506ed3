/*
 * Permission checks built on Context.checkSelfPermission. The permanently-denied test adds
 * PermissionList.shouldShowRationale, which needs an Activity.
 */
package app.widget.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

/**
 * How a runtime permission is checked: granted when the system says so; permanently denied when it
 * is not granted and the system will no longer ask (no rationale to show).
 */
public class PermissionDelegate {

    /**
     * Not final, so subclasses can override it; PermissionRequest keeps a PermissionChecker in a
     * field of this type.
     */
    public boolean isPermissionGranted(@NonNull Context context, @NonNull String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isPermissionPermanentlyDenied(@NonNull Activity activity, @NonNull String permission) {
        // The rationale is only asked about for a permission that is not granted, so a granted
        // permission is never reported as permanently denied.
        return !isPermissionGranted(activity, permission) && !PermissionList.shouldShowRationale(activity, permission);
    }

    public boolean hasPermission(@NonNull Context context, @NonNull String permission, boolean autoRequest) {
        return isPermissionGranted(context, permission);
    }
}
