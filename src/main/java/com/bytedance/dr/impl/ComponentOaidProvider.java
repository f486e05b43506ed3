package com.bytedance.dr.impl;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.bdtracker.AidlConnection;
import com.bytedance.dr.aidl.IPolicyCallback;

/**
 * An OAID provider that binds a service chosen by an explicit class name and reads the identifier
 * from one raw transaction. The BaseOaidProvider flow calls createIntent, then asInterface on the
 * binder, then query. support checks the package name given to the superclass.
 */
public final class ComponentOaidProvider extends BaseOaidProvider<IPolicyCallback> {

    public ComponentOaidProvider() {
        super(StringDecoder.decode(""));
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        // setClassName sets the package and class without an action, so only that named service
        // component can match.
        intent.setClassName(StringDecoder.decode(""), StringDecoder.decode(""));
        return intent;
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

    @Override
    public AidlConnection.Callback<IPolicyCallback, String> createConnection() {
        return new AidlConnection.Callback<IPolicyCallback, String>() {
            @Override
            public IPolicyCallback asInterface(IBinder service) {
                return IPolicyCallback.Stub.asInterface(service);
            }

            @Override
            public String query(IPolicyCallback remote) throws RemoteException {
                if (remote == null) return null;
                // The cast relies on asInterface having returned the proxy type, which gives
                // access to the raw remote binder.
                IPolicyCallback.Stub.Proxy proxy = (IPolicyCallback.Stub.Proxy) remote;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String oaid;
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    // Transaction code 1 is a synchronous call. readException rethrows a remote
                    // failure before the reply string is read.
                    proxy.remote.transact(1, data, reply, 0);
                    reply.readException();
                    oaid = reply.readString();
                } finally {
                    // The finally block recycles both parcels on success and on failure, and any
                    // exception leaves query after that.
                    reply.recycle();
                    data.recycle();
                }
                return oaid;
            }
        };
    }
}
