package app.widget.core;

import android.app.Activity;

import java.util.List;

/**
 * Asks for permissions through {@link PermissionRequest}.
 */
public final class PermissionLauncher {

    public static void launch(Activity activity, List<String> permissions, PermissionHandler source, PermissionResultListener callback) {
        PermissionRequest request = new PermissionRequest(activity);
        request.permissions.addAll(permissions);
        request.request(callback);
    }
}
