/*
 * Holds a context and a service connection whose callback logs and places the connected binder
 * into a single-slot queue, so another thread can take the binder once the service connects.
 */
package app.widget.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public class ServiceBinder {
    /**
     * Capacity 1: one binder can wait to be taken; put in the callback blocks while the slot is
     * still full.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    public Context context;
    public ServiceConnection connection;

    public ServiceBinder(Context context) {
        ServiceConnection serviceConnection = new ServiceConnection() {
            @Override // android.content.ServiceConnection
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                try {
                    DeviceInfoCollector.logDebugIfEnabled(StringDecoder.decode(""), StringDecoder.decode(""));
                    ServiceBinder.this.binderQueue.put(iBinder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override // android.content.ServiceConnection
            public void onServiceDisconnected(ComponentName componentName) {
            }
        };
        this.connection = serviceConnection;
        this.context = context;
    }
}
