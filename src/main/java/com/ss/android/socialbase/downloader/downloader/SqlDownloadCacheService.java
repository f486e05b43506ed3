/*
 * A service that hands the download cache handler to clients as its binder. bindCacheService
 * optionally binds to it and always starts it. onBind extracts the handler either from a
 * DownloadManagerImpl or from a cache that is itself the handler. It returns a plain Binder when
 * no handler implements IBinder.
 */
package com.ss.android.socialbase.downloader.downloader;

import app.widget.core.StringDecoder;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.ss.android.socialbase.downloader.impls.DownloadManagerImpl;

public class SqlDownloadCacheService extends Service {

    public static final String TAG = SqlDownloadCacheService.class.getSimpleName();

    public static void bindCacheService(Context context, ServiceConnection connection) {
        if (context == null) {
            return;
        }
        try {
            final Intent intent = new Intent(context, SqlDownloadCacheService.class);
            if (connection != null) {
                context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            }
            // Also started, even without a connection, so the service outlives any binding.
            context.startService(intent);
        } catch (Throwable t) {
            Log.w(TAG, StringDecoder.decode(""), t);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        DownloadCache downloadCache = AppContextHolder.getDownloadCache();

        DownloadCacheHandler cacheHandler = null;
        // A DownloadManagerImpl is unwrapped to its handler; any other cache is used only if it is
        // itself a handler.
        if (downloadCache instanceof DownloadManagerImpl) {
            cacheHandler = ((DownloadManagerImpl) downloadCache).getCacheHandler();
        } else if (downloadCache instanceof DownloadCacheHandler) {
            cacheHandler = (DownloadCacheHandler) downloadCache;
        }

        // Only a handler that is itself a binder is returned; otherwise an empty Binder lets the
        // bind succeed with no interface.
        if (cacheHandler instanceof IBinder) {
            return (IBinder) cacheHandler;
        }

        return new Binder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.setContext(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The platform default restart mode applies unless not-sticky starts are configured.
        int command = super.onStartCommand(intent, flags, startId);
        return AppContextHolder.useNotStickyStart() ? Service.START_NOT_STICKY : command;
    }
}
