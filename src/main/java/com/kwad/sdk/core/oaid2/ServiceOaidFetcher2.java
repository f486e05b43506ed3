/*
 * Binds to a service component chosen by package and class name, waits for its binder and reads
 * the OAID through an OaidServiceProxy. onServiceConnected and getOAID meet at a one-slot blocking
 * queue: the callback puts the binder, getOAID takes it, calls the proxy and then unbinds. getOAID
 * blocks its thread until the connection arrives. It should therefore not run on the main thread,
 * which is where Android delivers connection callbacks.
 */
package com.kwad.sdk.core.oaid2;

import app.widget.core.StringDecoder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid.binder.IOaidService.OaidServiceProxy;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Binds to a vendor service and reads the OAID through its binder.
 */
public final class ServiceOaidFetcher2 {

    public Context mContext;
    /**
     * Capacity 1 means the queue holds at most one binder, and a put waits while that slot is
     * full.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                // put waits for a free slot. The take in getOAID empties the slot.
                binderQueue.put(iBinder);
            } catch (Exception e) {
                // do nothing
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // do nothing
        }
    };

    public ServiceOaidFetcher2(Context context) {
        mContext = context;
    }

    public final String getOAID() {
        String oaid = "";
        try {
            Intent intent = new Intent();
            String pkg = StringDecoder.decode("");
            String className = StringDecoder.decode("");
            intent.setClassName(pkg, className);
            String action = StringDecoder.decode("");
            intent.setAction(action);
            // Sends the caller's own package name to the remote service as an intent extra.
            intent.putExtra(StringDecoder.decode(""), mContext.getPackageName());
            // BIND_AUTO_CREATE starts the service if it is not running. A false result means no
            // connection will arrive, so the wait below is skipped and the empty default is
            // returned.
            boolean bindSuc = mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
            sb.append(bindSuc);
            if (bindSuc) {
                try {
                    // take has no timeout, so this waits until onServiceConnected delivers a
                    // binder.
                    IBinder iBinder = binderQueue.take();
                    OaidServiceProxy proxy = new OaidServiceProxy(iBinder);
                    // A failed remote call returns null here, which replaces the empty default.
                    oaid = proxy.getOaid();
                    new StringBuilder(StringDecoder.decode(""))
                            .append(oaid);
                } catch (Exception e) {
                    // do nothing
                } finally {
                    // Runs only after a successful bind and releases the connection whether or not
                    // the call succeeded.
                    mContext.unbindService(serviceConnection);
                }
            }
        } catch (Exception e) {
            // do nothing
        }
        return oaid;
    }
}
