/*
 * Stateless helpers for the unknown-source prompt. One opens the system screen that grants install
 * permission, one resumes the intent the prompt was handed, and three report the user's choice to
 * the monitor reporter. Each opening method returns false instead of throwing when the activity or
 * intent is null or the start fails.
 */
package com.ss.android.socialbase.appdownloader;

import app.widget.core.StringDecoder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.monitor.MonitorReporter;

import org.json.JSONObject;

/**
 * The steps of the prompt before an install from unknown sources
 * ({@link com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity}): opening the system screen
 * that allows such installs, going on with the intent the prompt was handed, and reporting the user's answer.
 */
public class UnknownSourcePrompt {

    /** Opens the system screen that allows installs from unknown sources; true when it opened. */
    public static boolean openUnknownSourceSettings(Activity activity, Intent intent, int downloadId, JSONObject config) {
        if (activity == null || intent == null) {
            return false;
        }
        // From Android O the permission is per app, so the screen is addressed by this package's
        // uri; before that only the general security settings exist, where the global
        // unknown-sources switch lives.
        Intent settings = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.getPackageName()))
                : new Intent(Settings.ACTION_SECURITY_SETTINGS);
        try {
            activity.startActivity(settings);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /** Goes on with {@code intent} (none: nothing); in a task of its own when {@code newTask}. */
    public static boolean startIntent(Activity activity, Intent intent, boolean newTask) {
        if (activity == null || intent == null) {
            return false;
        }
        if (newTask) {
            // The flag is added to the caller's Intent object itself, so it stays on that intent
            // after this method returns.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (Throwable t) {
            // The failure is logged and turned into false, so the caller decides what to do next.
            t.printStackTrace();
            return false;
        }
    }

    /** The user confirmed the prompt. */
    public static void reportConfirmed(int downloadId, JSONObject config) {
        // All three report methods pass through report, handing it the decoded event name together
        // with the download id and config.
        report(downloadId, StringDecoder.decode(""), config);
    }

    /** The user turned the prompt down. */
    public static void reportCancelled(int downloadId, JSONObject config) {
        report(downloadId, StringDecoder.decode(""), config);
    }

    /** The system screen that allows unknown sources opened. */
    public static void reportSettingsOpened(int downloadId, JSONObject config) {
        report(downloadId, StringDecoder.decode(""), config);
    }

    private static void report(int downloadId, String event, JSONObject config) {
        MonitorReporter reporter = AppContextHolder.getMonitorReporter();
        // When no reporter is registered, the event is dropped without error.
        if (reporter != null) {
            reporter.onEvent(downloadId, event, config);
        }
    }
}
