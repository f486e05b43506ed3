/*
 * Forwards selected broadcasts to DownloadNotificationService by starting it with the received
 * action. One action is forwarded after a 2-second delay, and only when AppContextHolder allows
 * delayed starts. Four other actions are forwarded at once through a background task. A null
 * context or intent, an empty action, or any other action is ignored.
 */
package com.ss.android.socialbase.downloader.downloader;

import app.widget.core.StringDecoder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.logging.Logger;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationService;

import java.util.concurrent.TimeUnit;

public class DownloadReceiver extends BroadcastReceiver {

    public static final String TAG = DownloadReceiver.class.getSimpleName();

    private void startServiceDelayed(final Context context, final String action) {
        // When delayed starts are disallowed, the action is dropped rather than started
        // immediately.
        if (!AppContextHolder.allowDelayedServiceStart()) {
            return;
        }
        AppContextHolder.schedule(new Runnable() {
            @Override
            public void run() {
                // Throwable is caught because startService can throw, for example when the
                // platform forbids starting services from the background.
                try {
                    final Intent intent = new Intent(context, DownloadNotificationService.class);
                    intent.setAction(action);
                    context.startService(intent);
                } catch (Throwable ignore) {
                    ignore.printStackTrace();
                }
            }
        }, 2000L, TimeUnit.MILLISECONDS);
    }

    private void startService(final Context context, final String action) {
        // Submitted to an executor rather than started on the receiver's thread, which is the main
        // thread for manifest receivers.
        AppContextHolder.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    final Intent intent = new Intent(context, DownloadNotificationService.class);
                    intent.setAction(action);
                    context.startService(intent);
                } catch (Throwable ignore) {
                    ignore.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        final String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // The first action takes the delayed path; the next four take the immediate one.
        if (action.equals(StringDecoder.decode(""))) {
            if (Logger.isDebugEnabled()) {
                Logger.verbose(TAG, StringDecoder.decode(""));
            }
            startServiceDelayed(context, action);
        } else if (action.equals(StringDecoder.decode("")) ||
                action.equals(StringDecoder.decode("")) ||
                action.equals(StringDecoder.decode("")) ||
                action.equals(StringDecoder.decode(""))) {
            startService(context, action);
        }
    }
}
