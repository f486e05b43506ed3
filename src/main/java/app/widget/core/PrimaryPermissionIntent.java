/*
 * Builds the intent that PermissionHelper.createIntent gives for an empty permission list, and
 * tells whether any activity can handle it.
 */
package app.widget.core;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * The page of the first special permission {@link PermissionIntentHandler} names. Its name is hidden, so which
 * system page it has can't be told: the app's page in the system settings, where the app sends every grant
 * by hand; handled when some activity answers it.
 */
public final class PrimaryPermissionIntent {

    public static Intent getIntent(Context context) {
        return PermissionHelper.createIntent(context, new ArrayList<>(0));
    }

    public static boolean canHandle(Context context) {
        // Checking this before startActivity avoids an ActivityNotFoundException when no activity
        // resolves the intent.
        return getIntent(context).resolveActivity(context.getPackageManager()) != null;
    }
}
