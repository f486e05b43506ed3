/*
 * An Android Service shell that forwards its lifecycle to a DownloadServiceHandler taken from
 * AppContextHolder in onCreate. The handler gets a weak reference to this service, then onStart on
 * the calling thread, and then handleStartCommand on the service executor. onDestroy stops the
 * handler and drops it.
 */
package com.ss.android.socialbase.downloader.downloader;

import app.widget.core.StringDecoder;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ss.android.socialbase.downloader.logging.Logger;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;

public class DownloadService extends Service {

    public static final String TAG = DownloadService.class.getSimpleName();
    public DownloadServiceHandler serviceDelegate;

    @Override
    public IBinder onBind(Intent intent) {
        Logger.debug(TAG, StringDecoder.decode("") + (serviceDelegate != null));

        // The delegate is null before onCreate and after onDestroy.
        if (serviceDelegate != null) {
            return serviceDelegate.onBind(intent);
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.setContext(this);
        serviceDelegate = AppContextHolder.getDownloadServiceHandler();
        // Assumes AppContextHolder returns a non-null handler.
        serviceDelegate.setServiceRef(new WeakReference(this));
    }

    @Override
    public void onDestroy() {
        if (Logger.isDebugEnabled()) {
            Logger.debug(TAG, StringDecoder.decode(""));
        }
        if (serviceDelegate != null) {
            serviceDelegate.stopService();
            serviceDelegate = null;
        }

        super.onDestroy();
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        if (Logger.isDebugEnabled()) {
            Logger.debug(TAG, StringDecoder.decode(""));
        }

        // Relies on onCreate having set the delegate.
        serviceDelegate.onStart();
        final ExecutorService executorService = AppContextHolder.getServiceExecutor();
        // Without an executor, handleStartCommand is never called for this start.
        if (executorService != null) {
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    // Read at run time, so if onDestroy has already nulled the field, the command
                    // is skipped.
                    DownloadServiceHandler delegate = serviceDelegate;
                    if (delegate != null) {
                        delegate.handleStartCommand(intent, flags, startId);
                    }
                }
            });
        }
        // Chooses between not restarting and restarting with the last intent redelivered.
        return AppContextHolder.useNotStickyStart() ? Service.START_NOT_STICKY : Service.START_REDELIVER_INTENT;
    }

}
