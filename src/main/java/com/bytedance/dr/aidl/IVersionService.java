/*
 * Client side of a binder interface whose one call, getValue, sends only the interface token as
 * transaction 1 and returns the string that the remote side writes back. asInterface returns the
 * in-process object when there is one, and otherwise a Proxy over the binder that does the Parcel
 * work.
 */
package com.bytedance.dr.aidl;

import app.widget.core.StringDecoder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IVersionService extends IInterface {

    abstract class Stub extends Binder implements IVersionService {
        public static IVersionService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(StringDecoder.decode(""));
            return local instanceof IVersionService ? (IVersionService) local : new Proxy(binder);
        }

        public static class Proxy implements IVersionService {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getValue() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(""));
                    remote.transact(1, data, reply, 0);
                    // readException rethrows any exception the remote side recorded, so the string
                    // is read only from a reply that succeeded.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both pooled Parcels are recycled in finally, on every path.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
