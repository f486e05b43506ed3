/*
 * Declares the work a download service hands off: binding, start commands, stopping, and the
 * foreground notification the service shows. Callers give it tasks through onTaskAdded and take
 * them back through onTaskRemoved, as the downloader's restart and pause do.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;

import app.widget.core.ServiceCallback;

import com.ss.android.socialbase.downloader.model.DownloadTask;

import java.lang.ref.WeakReference;

/**
 * The work behind {@link DownloadService}: the service hands its binding, start commands and
 * shutdown to the handler held in {@link AppContextHolder}.
 */
public interface DownloadServiceHandler {

    IBinder onBind(Intent intent);

    void handleStartCommand(Intent intent, int flags, int startId);

    void onStart();

    void stopService();

    /**
     * The service is held through a weak reference, so the handler does not keep a stopped service
     * in memory.
     */
    void setServiceRef(WeakReference serviceRef);

    boolean isServiceRunning();

    /** Starts the service in the foreground if it is not running yet. */
    void ensureStarted();

    void onTaskAdded(DownloadTask task);

    void onTaskRemoved(DownloadTask task);

    void setCallback(ServiceCallback callback);

    boolean isForeground();

    void stopForegroundService(boolean removeNotification);

    void startForegroundService(int id, Notification notification);

    void cancelNotification(int downloadId);
}
