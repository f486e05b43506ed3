/*
 * Static helpers that start a permission request through PermissionLauncher and relay its outcomes
 * to a PermissionResultListener. Granted and denied results pass only the full permissions list
 * and the isAll flag on to the callback. A null callback makes them do nothing, and skipped
 * results are ignored.
 */
package app.widget.core;

import android.app.Activity;

import java.util.List;

public final class PermissionRequester {

    public static void requestPermissions(PermissionHandler source, Activity activity, List<String> permissions, PermissionResultListener callback) {
        PermissionLauncher.launch(activity, permissions, source, callback);
    }

    public static void onGranted(PermissionHandler source, Activity activity, List<String> grantedPermissions, List<String> permissions, boolean isAll, PermissionResultListener callback) {
        if (callback == null) {
            return;
        }

        // The callback receives the full requested list, not grantedPermissions; onDenied likewise
        // passes the full list, not deniedPermissions.
        callback.onGranted(permissions, isAll);
    }

    public static void onDenied(PermissionHandler source, Activity activity, List<String> deniedPermissions, List<String> permissions, boolean isAll, PermissionResultListener callback) {
        if (callback == null) {
            return;
        }

        callback.onDenied(permissions, isAll);
    }

    public static void onSkipped(PermissionHandler source, Activity activity, List<String> permissions, boolean isAll, PermissionResultListener callback) {
    }
}
