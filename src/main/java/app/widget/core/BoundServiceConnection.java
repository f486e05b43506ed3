/*
 * Links a RemoteServiceClient to a bound Android service. On connect it stores the binder as a
 * ServiceInterface, tells the client's listener and reports a state change. On disconnect it
 * clears the service and reports again.
 */
package app.widget.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class BoundServiceConnection implements ServiceConnection {
    public final RemoteServiceClient owner;

    public BoundServiceConnection(RemoteServiceClient owner) {
        this.owner = owner;
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder service) {
        owner.service = ServiceInterface.Stub.asInterface(service);
        if (owner.listener != null) {
            owner.listener.onConnected(StringDecoder.decode(""), owner);
        }
        owner.notifyState(StringDecoder.decode(""));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        owner.service = null;
        owner.notifyState(StringDecoder.decode(""));
    }
}
