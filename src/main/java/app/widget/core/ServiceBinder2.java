/*
 * Hands a bound service's IBinder from the connection callback to another thread through a
 * one-slot blocking queue: onServiceConnected puts the binder and a consumer takes it from
 * binderQueue. Disconnection does nothing.
 */
package app.widget.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public class ServiceBinder2 {

    public Context context;
    public ServiceBinder2(Context context){
        this.context = context;
    }

    /**
     * Capacity 1 holds a single binder; a second put blocks until the first one is taken.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            try {
                // An interrupt or other exception during put is printed, and the binder is then
                // not queued.
                binderQueue.put(binder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

    };
}
