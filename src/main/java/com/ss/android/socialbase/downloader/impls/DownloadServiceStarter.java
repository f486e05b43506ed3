/*
 * Starts the download service and marks it running. Feature flag 262144 decides where the running
 * flag is set: when the flag is off, handleStartCommand sets it; when it is on, onStart sets it
 * and clears hasStarted.
 */
package com.ss.android.socialbase.downloader.impls;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.ss.android.socialbase.downloader.downloader.AbstractDownloadService;
import com.ss.android.socialbase.downloader.downloader.DownloadService;
import com.ss.android.socialbase.downloader.logging.Logger;
import com.ss.android.socialbase.downloader.sql.FeatureFlags;

public class DownloadServiceStarter extends AbstractDownloadService {
    public static final String TAG = "";

    @Override
    public void bindService(final Context context, final ServiceConnection conn) {
        // The connection argument is never bound; the service is only started, and any failure to
        // start it is printed and swallowed rather than thrown to the caller.
        try {
            final Intent intent = new Intent(context, DownloadService.class);
            context.startService(intent);
        } catch (final Throwable currentThrowable) {
            currentThrowable.printStackTrace();
        }
    }

    @Override
    public void handleStartCommand(final Intent intent, final int flags, final int startId) {
        if (Logger.isDebugEnabled()) {
            Logger.debug(TAG, StringDecoder.decode(""));
        }
        if (!FeatureFlags.isEnabled(262144)) {
            this.isRunning = true;
        }
        // Pending tasks are flushed on every start command, whichever flag state set the running
        // flag.
        this.flushPendingTasks();
    }

    @Override
    public void onStart() {
        if (FeatureFlags.isEnabled(262144)) {
            this.isRunning = true;
            this.hasStarted = false;
            if (Logger.isDebugEnabled()) {
                Logger.debug(TAG, StringDecoder.decode(""));
            }
        }
    }
}
