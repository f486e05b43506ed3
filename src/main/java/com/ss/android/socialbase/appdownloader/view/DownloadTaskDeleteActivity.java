/*
 * Asks the user to confirm an action on one download task, using an invisible activity that only
 * shows a dialog. onResume reads the current intent and calls b(), which looks up the task's
 * DownloadInfo by id and builds the dialog once. If b() cannot build a dialog, onResume finishes
 * the activity. In the plain case the positive button cancels the task through a(info,
 * downloadId). When a per-task setting equals 1, reservation is enabled and the download is
 * unfinished, the positive button switches the task to Wi-Fi-only and the negative button cancels
 * it. Every button and the cancel listener finish the activity.
 */
package com.ss.android.socialbase.appdownloader.view;

import app.widget.core.StringDecoder;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.ss.android.socialbase.appdownloader.c.DownloadAlert;
import com.ss.android.socialbase.appdownloader.c.DownloadAlertBuilder;
import com.ss.android.socialbase.appdownloader.AppDownloadController;
import com.ss.android.socialbase.appdownloader.ResourceLookup;
import com.ss.android.socialbase.appdownloader.callback.DialogFactory;
import com.ss.android.socialbase.appdownloader.callback.DownloadEventListener;
import com.ss.android.socialbase.downloader.depend.DownloadNotificationEventListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class DownloadTaskDeleteActivity extends Activity {
    /**
     * Intent captured in onResume; b() does nothing while it is null.
     */
    public Intent b;
    /**
     * Built at most once per instance: b() returns early once it is set, so a later intent does
     * not rebuild it.
     */
    public DownloadAlert a_4;

    /**
     * Window alpha 0 keeps the activity itself invisible, so only the dialog appears over the
     * previous screen.
     */
    private void a() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = 0.0f;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Needed because onResume reads getIntent(); without it the first launch intent would
        // still be returned.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        b = getIntent();
        b();
        // Shows an existing hidden dialog again on resume. A null dialog means b() bailed out (no
        // info, empty title or an exception), so the invisible activity finishes instead of
        // lingering.
        if (a_4 != null && !a_4.isShowing()) {
            a_4.show();
        } else if (a_4 == null) {
            finish();
        }
    }

    private void b() {
        if (a_4 != null) {
            return;
        }
        if (b == null) {
            return;
        }
        try {
            // A missing extra gives id 0, which is looked up like any other id.
            final int downloadId = b.getIntExtra(StringDecoder.decode(""), 0);
            final DownloadInfo info = Downloader.getInstance(getApplicationContext()).getDownloadInfo(downloadId);
            if (info == null) {
                return;
            }
            String name = info.getTitle();
            // An empty title leaves a_4 null, so onResume finishes without showing anything.
            if (TextUtils.isEmpty(name)) {
                Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
                return;
            }
            // The resource is a format string and the task title fills its argument.
            String text = String.format(getString(ResourceLookup.getIdentifierFromContext(StringDecoder.decode(""))), name);
            DialogFactory dialogFactory = AppDownloadController.getInstance().getConfig();
            DownloadAlertBuilder builder = null;
            // A host-supplied factory wins, and the default builder is used when there is no
            // factory or it returns null.
            if (dialogFactory != null) {
                builder = dialogFactory.createDialogBuilder(this);
            }
            if (builder == null) {
                builder = new com.ss.android.socialbase.appdownloader.d.DefaultAlertBuilder(this);
            }
            int titleId = ResourceLookup.getIdentifierFromContext(StringDecoder.decode(""));
            int confirmButtonId = ResourceLookup.getIdentifierFromContext(StringDecoder.decode(""));
            int cancelButtonId = ResourceLookup.getIdentifierFromContext(StringDecoder.decode(""));

            int settingValue = DownloadSettings.forId(info.getId()).getInt(StringDecoder.decode(""), 0);
            // Example: with the setting at 1, reservation enabled and 40 of 100 bytes done, this
            // is true. At 100 of 100 bytes it is false and the plain delete dialog is used.
            final boolean isWifiOnly = settingValue == 1 && DownloadUtils.isReserveEnabled() && info.getCurBytes() != info.getTotalBytes();
            if (isWifiOnly) {
                confirmButtonId = ResourceLookup.getIdentifierFromContext(StringDecoder.decode(""));
                cancelButtonId = ResourceLookup.getIdentifierFromContext(StringDecoder.decode(""));
                // In this mode the message is a fixed string resource and no longer contains the
                // title.
                text = getResources().getString(ResourceLookup.getIdentifierFromContext(StringDecoder.decode("")));
            }
            builder.setTitle(titleId).setMessage(text).setPositiveButton(confirmButtonId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (isWifiOnly) {
                        info.setOnlyWifi(true);
                        // The flag is set before the pause, and the resume is posted 100 ms later
                        // on the main looper, so the task resumes with the flag in place.
                        Downloader.getInstance(DownloadTaskDeleteActivity.this).pause(info.getId());
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Downloader.getInstance(DownloadTaskDeleteActivity.this).resume(info.getId());
                            }
                        }, 100);
                    } else {
                        a(info, downloadId);
                    }
                    finish();
                }
            }).setNegativeButton(cancelButtonId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // Only in Wi-Fi-only mode does the negative button cancel the task; otherwise
                    // it just closes the dialog.
                    if (isWifiOnly) {
                        a(info, downloadId);
                    }
                    finish();
                }
            }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
            a_4 = builder.create();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels a task in three steps: it notifies the host event callback, then the task's
     * notification listener, then cancels the download. Each step is skipped when its callback,
     * listener or app context is null.
     */
    private void a(DownloadInfo info, int downloadId) {
        DownloadEventListener eventCallback = AppDownloadController.getInstance().getEventCallback();
        if (eventCallback != null) {
            eventCallback.onCancel(info);
        }
        DownloadNotificationEventListener downloadNotificationEventListener = Downloader.getInstance(AppContextHolder.getAppContext()).getDownloadNotificationEventListener(downloadId);
        if (downloadNotificationEventListener != null) {
            downloadNotificationEventListener.onNotificationEvent(10, info, "", "");
        }
        if (AppContextHolder.getAppContext() != null) {
            Downloader.getInstance(AppContextHolder.getAppContext()).cancel(downloadId);
        }
    }

}
