/*
 * Reads the OAID from a service bound with both an action and an explicit component. The
 * connection callback queues the binder, getOAID waits for it, and the value comes from
 * IDeviceIdService.getID. The service is unbound after a successful bind, and "" is returned on
 * any failure.
 */
package com.kwad.sdk.core.oaid2;

import app.widget.core.StringDecoder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.oaid.binder.IDeviceIdService;

import java.util.concurrent.LinkedBlockingQueue;

public final class ServiceOaidFetcher {
    /**
     * One-element queue passing the binder from the main-thread connection callback to the blocked
     * caller, which therefore must not be the main thread.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

    public Context mContext;
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                binderQueue.put(service);
            } catch (Exception e) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public ServiceOaidFetcher(Context context) {
        this.mContext = context;
    }

    public static LinkedBlockingQueue getBinderQueue(ServiceOaidFetcher fetcher) {
        return fetcher.binderQueue;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode(""));
            intent.setComponent(new ComponentName(StringDecoder.decode(""), StringDecoder.decode("")));
            // Flag 1 is BIND_AUTO_CREATE; if the bind is refused, the method returns ""
            // immediately.
            if (this.mContext.bindService(intent, this.serviceConnection, 1)) {
                try {
                    // Blocks until onServiceConnected has supplied the binder.
                    IBinder take = this.binderQueue.take();
                    str = new IDeviceIdService.DeviceIdServiceProxy(take).getID();
                    StringBuilder append = new StringBuilder(StringDecoder.decode(""));
                    append.append(str);
                } catch (Exception e) {
                } finally {
                    // Releases the binding even when getID throws.
                    this.mContext.unbindService(this.serviceConnection);
                }
            }
        } catch (Exception e2) {
        }
        return str;
    }
}
