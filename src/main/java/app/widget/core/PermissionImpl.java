/*
 * Base for per-permission handling. getIntent builds the settings intent, canHandle asks the
 * PackageManager whether any activity resolves it, and subclasses supply handleRequest.
 */
package app.widget.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.Collections;

/**
 * A permission's page and request step: by default the page is the app's page in the system settings (where
 * {@link PermissionHelper} sends the user to grant by hand), handled when some activity answers it.
 */
public abstract class PermissionImpl {

    public Intent getIntent(@NonNull Context context, @NonNull String permission) {
        return PermissionHelper.createIntent(context, Collections.singletonList(permission));
    }

    public boolean canHandle(@NonNull Context context, @NonNull String permission) {
        // canHandle goes through getIntent, so a subclass that overrides getIntent changes
        // canHandle as well.
        return getIntent(context, permission).resolveActivity(context.getPackageManager()) != null;
    }

    public abstract boolean handleRequest(@NonNull Activity activity, @NonNull String permission);
}
