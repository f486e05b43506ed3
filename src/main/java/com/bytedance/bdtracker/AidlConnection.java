/*
 * Turns Android's asynchronous bindService into a blocking call. execute binds, waits on a
 * one-shot latch that the connection callbacks release, then runs the callback's asInterface and
 * query on the received binder. The latch counts down only once, so each instance serves a single
 * execute.
 */
package com.bytedance.bdtracker;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.bytedance.applog.log.LoggerImpl;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Binds a remote service once, asks it one question through the callback and unbinds.
 * Blocks the calling (worker) thread until the service connects or the wait runs out.
 */
public class AidlConnection<SERVICE, RESULT> implements ServiceConnection {
    public static final long TIMEOUT_MS = 3000L;

    public interface Callback<SERVICE, RESULT> {
        SERVICE asInterface(IBinder service);

        RESULT query(SERVICE remote) throws RemoteException;
    }

    public final Context context;
    public final Intent intent;
    public final Callback<SERVICE, RESULT> callback;
    public final CountDownLatch latch = new CountDownLatch(1);
    /**
     * Volatile because the callback thread writes it and the waiting thread reads it.
     */
    public volatile IBinder binder;

    public AidlConnection(Context context, Intent intent, Callback<SERVICE, RESULT> callback) {
        this.context = context;
        this.intent = intent;
        this.callback = callback;
    }

    public RESULT execute() {
        boolean bound = false;
        try {
            bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
            if (!bound) {
                return null;
            }
            // Connection callbacks arrive on the main thread, so calling execute there blocks
            // until the timeout and returns null.
            latch.await(TIMEOUT_MS, TimeUnit.MILLISECONDS);
            if (binder == null) {
                return null;
            }
            // A binder still null after the wait means a disconnect or a timeout, and both give
            // null.
            return callback.query(callback.asInterface(binder));
        } catch (Throwable e) {
            LoggerImpl.global().error(1, "AIDL query failed", e);
            return null;
        } finally {
            // Unbinds only after a successful bind; if bindService throws, bound stays false.
            if (bound) {
                try {
                    context.unbindService(this);
                } catch (Throwable ignored) {
                }
            }
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binder = service;
        latch.countDown();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Releases the waiter so it does not sit out the whole timeout.
        latch.countDown();
    }
}
