package com.ss.android.socialbase.downloader.downloader;

import android.content.Intent;
import android.os.IBinder;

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

    void setServiceRef(WeakReference serviceRef);

    boolean isServiceRunning();
}
