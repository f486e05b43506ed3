/*
 * Every builder uses the same FLAGS and the caller's request code, so calls that share a request
 * code and a matching intent update one pending intent rather than adding another.
 */
package com.kwad.sdk.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.io.File;

// The pending intents a download notification opens: install the downloaded APK (or, when asked and
// the app may not install packages yet, the setting that allows it), launch the installed app,
// send a broadcast back to the SDK.
public final class BaseCallback {
    /**
     * FLAG_UPDATE_CURRENT replaces the extras of an existing matching pending intent;
     * FLAG_IMMUTABLE keeps holders from filling in the intent.
     */
    private static final int FLAGS = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

    public static PendingIntent getInstallIntent(Context context, File apk, int requestCode, boolean requestInstallPermission) {
        Intent intent;
        // The settings detour happens only when it is asked for, on API 26 or later where
        // canRequestPackageInstalls exists, and while that permission is missing.
        if (requestInstallPermission && Build.VERSION.SDK_INT >= 26
                && !context.getPackageManager().canRequestPackageInstalls()) {
            intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName()));
        } else {
            intent = new Intent(Intent.ACTION_VIEW);
            // The archive MIME type routes the view intent to a package installer.
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // Needed because these activities may be started from outside an activity, such as from a
        // notification.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, requestCode, intent, FLAGS);
    }

    public static PendingIntent getLaunchIntent(Context context, String packageName, int requestCode) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // No launch intent means the package is absent or has no launcher activity, and the caller
        // then gets null.
        if (intent == null) {
            return null;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, requestCode, intent, FLAGS);
    }

    public static PendingIntent getBroadcastIntent(Context context, int requestCode, Intent intent) {
        // Restricting the intent to this package keeps the broadcast inside the app; the caller's
        // intent is changed in place.
        intent.setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, requestCode, intent, FLAGS);
    }
}
