/*
 * A query callback for PackageOaidProvider. It makes two synchronous raw transactions on one
 * remote service, code 1 for the identifier string and code 2 for an int flag, and returns them as
 * a pair. The constructor ignores its provider argument.
 */
package com.bytedance.dr.impl;

import app.widget.core.StringDecoder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

import com.bytedance.bdtracker.AidlConnection;
import com.bytedance.dr.aidl.IStatusListener;

public class PairConnection implements AidlConnection.Callback<IStatusListener, Pair<String, Boolean>> {
    public PairConnection(PackageOaidProvider provider) {

    }

    @Override
    public IStatusListener asInterface(IBinder service) {
        return IStatusListener.Stub.asInterface(service);
    }

    @Override
    public Pair<String, Boolean> query(IStatusListener remote) throws RemoteException {

        // A null remote returns null, which PackageOaidProvider treats as no answer from the
        // service.
        Pair<String, Boolean> idTrackLimited = null;
        if (remote != null) {
            // The cast relies on asInterface having returned the proxy type, which exposes the raw
            // binder.
            IStatusListener.Stub.Proxy proxy = (IStatusListener.Stub.Proxy) remote;

            String id;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecoder.decode(""));
                // readException rethrows a remote failure. In that case the second transaction is
                // skipped, but both parcels of this call are still recycled.
                proxy.remote.transact(1, data, reply, 0);
                reply.readException();
                id = reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }

            boolean trackLimited;
            Parcel statusData = Parcel.obtain();
            Parcel statusReply = Parcel.obtain();
            try {
                statusData.writeInterfaceToken(StringDecoder.decode(""));
                proxy.remote.transact(2, statusData, statusReply, 0);
                statusReply.readException();
                // Any non-zero int means limited: 1 gives true and 0 gives false.
                trackLimited = statusReply.readInt() != 0;
            } finally {
                statusReply.recycle();
                statusData.recycle();
            }

            idTrackLimited = new Pair<>(id, trackLimited);
        }
        return idTrackLimited;
    }
}
