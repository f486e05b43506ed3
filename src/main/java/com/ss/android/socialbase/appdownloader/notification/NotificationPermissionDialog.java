/*
 * Coordinates a notification-permission round trip. showDialog asks the user. The positive button
 * stores the caller's callback in pendingCallback and attaches a NotificationSettingsFragment,
 * which launches settings. That fragment's onActivityResult calls onSettingsResult with the
 * current notification state. onSettingsResult takes the stored callback out of the field, so each
 * stored request is answered at most once. The enabled state is read through
 * NotificationManagerCompat on the application context.
 */
package com.ss.android.socialbase.appdownloader.notification;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.core.app.NotificationManagerCompat;

import com.bytedance.sdk.openadsdk.R;
import com.ss.android.socialbase.appdownloader.depend.PermissionCallback;
import com.ss.android.socialbase.appdownloader.view.NotificationSettingsFragment;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;

/**
 * Asks the user to turn on the app's notifications before a download that shows one.
 */
public class NotificationPermissionDialog {

    /** Whether the app may post notifications. */
    public static boolean areNotificationsEnabled2() {
        Context context = AppContextHolder.getAppContext();
        // Without an application context the answer is false, so callers see notifications as off.
        return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean isPermissionGranted() {
        return areNotificationsEnabled2();
    }

    /** The callback waiting for the user to come back from the notification settings; null when none waits. */
    public static volatile PermissionCallback pendingCallback;

    /** The user came back from the notification settings: the waiting callback hears whether notifications are on now. */
    public static void onSettingsResult(boolean enabled) {
        // The callback is read into a local and the field cleared before calling it, so a second
        // result, for example a repeated activity result, finds null and does nothing.
        PermissionCallback callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) {
            if (enabled) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
    }

    /** "Turn on" opens the app's notification settings through {@link NotificationSettingsFragment} and answers when the user comes back; "Not now" or cancel answer denied. */
    public static void showDialog(final Activity activity, final PermissionCallback callback) {
        // Only the positive path stores the callback. A callback left waiting from an earlier
        // unanswered request is overwritten at the next positive click.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.tt_appdownloader_notification_request_title)
                .setMessage(R.string.tt_appdownloader_notification_request_message)
                .setPositiveButton(R.string.tt_appdownloader_notification_request_btn_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stored before settings open, so the fragment's onActivityResult can find
                        // it.
                        pendingCallback = callback;
                        try {
                            NotificationSettingsFragment settings = new NotificationSettingsFragment();
                            // commitAllowingStateLoss lets the add go through even after the
                            // activity has saved its state. The fragment is added with no
                            // container view and a null tag.
                            activity.getFragmentManager().beginTransaction().add(settings, null).commitAllowingStateLoss();
                            // Runs the add at once so the fragment is attached before openSettings
                            // calls startActivityForResult, which needs an attached fragment.
                            activity.getFragmentManager().executePendingTransactions();
                            settings.openSettings();
                        } catch (Throwable t) {
                            t.printStackTrace();
                            // If attaching or launching fails, the callback is answered right away
                            // with the current state instead of waiting for a result that will not
                            // come.
                            onSettingsResult(isPermissionGranted());
                        }
                    }
                })
                .setNegativeButton(R.string.tt_appdownloader_notification_request_btn_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onDenied();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.onDenied();
                    }
                })
                .show();
    }
}
