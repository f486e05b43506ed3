/*
 * A fragment with no view that opens a settings screen for this app and reports back through
 * NotificationPermissionDialog when the user returns. openSettings tries four intents in order,
 * all with request code 1000, and moves to the next only when starting the previous one throws.
 * onActivityResult then reads the current notification state and answers the waiting callback. The
 * intents are built from decoded action, extra and component strings, filled in with the package
 * name and uid from resolveContext.
 */
package com.ss.android.socialbase.appdownloader.view;

import app.widget.core.StringDecoder;

import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.ss.android.socialbase.appdownloader.notification.NotificationPermissionDialog;
import com.ss.android.socialbase.downloader.constants.ManufacturerNames;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;

/**
 * Opens a settings screen for this app, trying several intents in turn.
 */
public class NotificationSettingsFragment extends Fragment {


    /**
     * The last resort. It needs no context, so it can be built even when resolveContext returns
     * null.
     */
    public static Intent getFallbackIntent(){
        return new Intent(StringDecoder.decode(""));
    }

    private Context resolveContext() {
        Context context = AppContextHolder.getAppContext();
        // Prefers the AppContextHolder context. The activity's application context is used only
        // when the holder has none and the activity is not finishing; otherwise the result is
        // null.
        if (context == null && getActivity() != null && !getActivity().isFinishing()) {
            return getActivity().getApplicationContext();
        } else {
            return context;
        }
    }

    private Intent getNotificationSettingsIntent() {
        Context context = resolveContext();
        if (context == null) {
            return null;
        }

        // Returns null without a context. Otherwise the same package name goes under three decoded
        // extra keys and the uid under two.
        Intent intent = new Intent(StringDecoder.decode(""));
        String packageName = context.getPackageName();
        intent.putExtra(StringDecoder.decode(""), packageName);
        intent.putExtra(StringDecoder.decode(""), packageName);
        intent.putExtra(StringDecoder.decode(""), packageName);
        // The app's own Linux uid from ApplicationInfo, added as an int extra.
        int uid = context.getApplicationInfo().uid;
        intent.putExtra(StringDecoder.decode(""), uid);
        intent.putExtra(StringDecoder.decode(""), uid);
        return intent;
    }

    public void openSettings() {
        try {
            // Any Throwable from building or starting an intent, for example an
            // ActivityNotFoundException when nothing resolves it, falls through to the next
            // candidate.
            startActivityForResult(getNotificationSettingsIntent(), 1000);
        } catch (Throwable packageException) {
            try {
                startActivityForResult(getManufacturerIntent(), 1000);
            } catch (Throwable manufacturerException) {
                try {
                    startActivityForResult(getPackageUriIntent(), 1000);
                } catch (Throwable packageUriException) {
                    // This last attempt has no catch, so its failure reaches the caller.
                    // NotificationPermissionDialog catches it and answers with the current state.
                    startActivityForResult(getFallbackIntent(), 1000);
                }
            }
        }
    }

    public Intent getManufacturerIntent() {
        Context context = resolveContext();
        if (context == null) {
            return null;
        }
        String packageName = context.getPackageName();
        // Branches on a substring of the lower-cased manufacturer. Each branch sets an explicit
        // component, so only that one activity can receive the intent.
        if (!TextUtils.isEmpty(Build.MANUFACTURER)) {
            String manufacturer = Build.MANUFACTURER.toLowerCase();
            if (manufacturer.contains(ManufacturerNames.c)) {
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(""), packageName);
                ComponentName componentName =
                        new ComponentName(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                intent.setComponent(componentName);
                return intent;
            } else if (manufacturer.contains(StringDecoder.decode(""))) {
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(""), packageName);
                ComponentName componentName;
                // In this branch, SDK 25 and above use a different component pair than older
                // releases.
                if (Build.VERSION.SDK_INT >= 25) {
                    componentName =
                            new ComponentName(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                } else {
                    componentName =
                            new ComponentName(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }
                intent.setComponent(componentName);
                return intent;
            } else if (manufacturer.contains(StringDecoder.decode(""))) {
                // This branch builds an intent only below SDK 25. From 25 on it falls through to
                // the package-uri intent at the end.
                if (Build.VERSION.SDK_INT < 25) {
                    Intent intent = new Intent(StringDecoder.decode(""));
                    intent.putExtra(StringDecoder.decode(""), packageName);
                    ComponentName componentName =
                            new ComponentName(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    intent.setComponent(componentName);
                    return intent;

                }
            }
        }

        // The default for other manufacturers and unmatched cases: an action intent whose data uri
        // is a decoded prefix followed by the package name.
        Uri packageURI = Uri.parse(StringDecoder.decode("") + context.getPackageName());
        return new Intent(StringDecoder.decode(""), packageURI);
    }

    /**
     * Built the same way as the tail of getManufacturerIntent, and returns null without a context.
     */
    public Intent getPackageUriIntent() {
        Context context = resolveContext();
        if (context == null) {
            return null;
        }

        Uri packageURI = Uri.parse(StringDecoder.decode("") + context.getPackageName());
        return new Intent(StringDecoder.decode(""), packageURI);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code and data are ignored; only the current enabled state counts. For
        // example, a user who turns notifications on and then backs out is still reported as
        // granted.
        NotificationPermissionDialog.onSettingsResult(NotificationPermissionDialog.areNotificationsEnabled2());
    }
}
