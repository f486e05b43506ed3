/*
 * Builds an ACTION_APPLICATION_DETAILS_SETTINGS intent whose data names this app's package, so the
 * system opens this app's info screen.
 */
package app.widget.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

/**
 * Where to send the user to grant permissions by hand: the app's page in the system settings.
 */
public final class PermissionHelper {

    public static Intent createIntent(Context context, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Uri.fromParts gives a package: URI with the package name as its scheme-specific part and
        // no fragment.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }
}
