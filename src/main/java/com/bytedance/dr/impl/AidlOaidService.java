/*
 * Reads an OAID string from a bound remote service. It fills the hooks that
 * BaseOaidProvider.getOaid uses: createIntent supplies the bind target, asInterface wraps the
 * binder, and query makes one raw transaction and reads the reply. The package name passed to the
 * superclass is the one that support checks is installed.
 */
package com.bytedance.dr.impl;

import app.widget.core.StringDecoder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.bdtracker.AidlConnection;
import com.bytedance.dr.aidl.IConfigListener;

public final class AidlOaidService extends BaseOaidProvider<IConfigListener> {

    public AidlOaidService() {
        super(StringDecoder.decode(""));
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(""));
        // An explicit component names both the package and the class, so the intent can resolve to
        // that one service only.
        intent.setComponent(new ComponentName(StringDecoder.decode(""), StringDecoder.decode("")));
        return intent;
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

    @Override
    public AidlConnection.Callback<IConfigListener, String> createConnection() {
        return new AidlConnection.Callback<IConfigListener, String>() {
            @Override
            public IConfigListener asInterface(IBinder service) {
                return IConfigListener.Stub.asInterface(service);
            }

            @Override
            public String query(IConfigListener remote) throws RemoteException {
                if (remote == null) return null;
                // The cast relies on asInterface having returned the proxy type, because only the
                // proxy exposes the raw remote binder that is used below.
                IConfigListener.Stub.Proxy proxy = (IConfigListener.Stub.Proxy) remote;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String oaid;
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    // Transaction code 3 with flags 0 is a synchronous call. readException
                    // rethrows any exception the remote side wrote before the string is read.
                    proxy.remote.transact(3, data, reply, 0);
                    reply.readException();
                    oaid = reply.readString();
                } finally {
                    // Both parcels are recycled even when transact or readException throws, and
                    // the exception then leaves query.
                    reply.recycle();
                    data.recycle();
                }
                return oaid;
            }
        };
    }
}
