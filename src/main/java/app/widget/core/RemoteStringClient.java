/*
 * Fetches one string from a remote bound service over a raw Binder transaction and hands it back
 * synchronously. queryRemoteString binds with an explicit intent. The connection callback passes
 * the binder into a one-slot queue, and the query thread blocks on that queue. It then sends one
 * transaction, reads the reply string and always unbinds. Each failure is caught and printed, so
 * the caller gets a value back and never sees an exception.
 */
package app.widget.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

import java.util.concurrent.LinkedBlockingQueue;

public class RemoteStringClient {
    public Context context;

    /**
     * Capacity one matches the single binder that each bind hands over; take() in
     * queryRemoteString empties it again.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                DeviceInfoCollector.logDebugIfEnabled(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                );
                // put blocks if an earlier binder was never taken, because the queue holds only
                // one.
                binderQueue.put(service);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    public RemoteStringClient(Context context) {
        this.context = context;
    }

    /**
     * Blocks until the service connects, with no timeout. Connection callbacks arrive on the main
     * thread, so calling this on the main thread would wait in take() forever.
     */
    public String queryRemoteString() {
        // Stays empty when binding fails or throws; becomes null when binding works but the
        // transaction fails; otherwise holds the reply string.
        String result = "";

        try {
            Intent intent = new Intent();
            intent.setClassName(StringDecoder.decode(""), StringDecoder.decode(""));
            intent.setAction(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), context.getPackageName());

            boolean bindResult =  context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            DeviceInfoCollector.logDebugIfEnabled(StringDecoder.decode(""), StringDecoder.decode("") + bindResult);

            if (bindResult) {
                try {
                    // Waits for onServiceConnected to supply the binder; a bind that never
                    // connects keeps this thread waiting.
                    IBinder service = binderQueue.take();
                    // Stays null if the transaction below fails
                    result = null;

                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(StringDecoder.decode(""));
                        service.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);

                        // Rethrows any exception the remote side wrote into the reply, which the
                        // catch below turns into a null result.
                        reply.readException();
                        result = reply.readString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Both parcels go back to the pool whether the transaction succeeded or
                        // not.
                        data.recycle();
                        reply.recycle();
                    }

                    DeviceInfoCollector.logDebugIfEnabled(StringDecoder.decode(""), StringDecoder.decode("") + result);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // Unbinding runs after every successful bind, including when the
                        // transaction or take() failed.
                        context.unbindService(serviceConnection);
                    } catch (Exception e) {
                        DeviceInfoCollector.logDebugIfEnabled(StringDecoder.decode(""), StringDecoder.decode(""));
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            DeviceInfoCollector.logDebugIfEnabled(StringDecoder.decode(""), StringDecoder.decode(""));
            e.printStackTrace();
        }

        return result;
    }
}
