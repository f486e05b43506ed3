/*
 * Binder interface for one bind request: getId gives its id, and onServiceConnected hands over the
 * bound service's binder.
 */
package com.bytedance.pangle;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * A caller's connection to a plugin service, told when the service is bound.
 */
public interface IServiceCallback extends IInterface {
    int getId() throws RemoteException;

    void onServiceConnected(ComponentName name, IBinder service) throws RemoteException;
}
