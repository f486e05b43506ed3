/*
 * Defines a Binder interface with one call, dispatchMaps, which passes two maps to another
 * process. asInterface returns the Stub itself when the binder is in the same process; otherwise
 * it wraps the binder in Proxy2. Proxy2 writes the interface token and both maps into a Parcel and
 * sends transaction 1. Stub.onTransact checks the token, reads the two maps back in the same order
 * and calls the implementing dispatchMaps.
 */
package com.ss.android.socialbase.downloader.db;

import app.widget.core.StringDecoder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

public interface RemoteMapCallback extends IInterface {
    void dispatchMaps(Map downloadInfoMap, Map mimeInfoMap) throws RemoteException;

    abstract class Stub extends Binder implements RemoteMapCallback {
        /**
         * The same code is sent by Proxy2 and matched by case 1 in onTransact.
         */
        private static final int TRANSACTION_dispatchMaps = 1;

        /**
         * Fallback that Proxy2 uses when transact returns false; it stays null unless
         * Proxy2.defaultImpl is assigned.
         */
        public static RemoteMapCallback getDefault() {
            return Proxy2.defaultImpl;
        }

        public Stub() {
            // Registers this object under the descriptor, so queryLocalInterface in asInterface
            // finds it when the caller is in the same process.
            attachInterface(this, StringDecoder.decode(""));
        }

        public static RemoteMapCallback asInterface(IBinder obj) {
            if (obj == null)
                return null;
            IInterface iInterface = obj.queryLocalInterface(StringDecoder.decode(""));
            // A caller in the same process gets the Stub itself, so its maps reach dispatchMaps as
            // the same references, with no parceling.
            if (iInterface != null && iInterface instanceof RemoteMapCallback)
                return (RemoteMapCallback) iInterface;
            return new Proxy2(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = StringDecoder.decode("");
            switch (code) {
                default:
                    return super.onTransact(code, data, reply, flags);
                // The platform's IBinder.INTERFACE_TRANSACTION query is answered with the
                // descriptor.
                case 1598968902:
                    reply.writeString(descriptor);
                    return true;
                case 1:
                    break;
            }
            // enforceInterface throws if the token does not match. The two maps must be read in
            // the order Proxy2 wrote them: download info first, then mime info.
            data.enforceInterface(descriptor);
            // Values are rebuilt with this class's loader, so any custom value types must be
            // loadable by it.
            HashMap hashMap1 = data.readHashMap(getClass().getClassLoader());
            HashMap hashMap2 = data.readHashMap(getClass().getClassLoader());
            dispatchMaps(hashMap1, hashMap2);
            reply.writeNoException();
            return true;
        }

        public static class Proxy2 implements RemoteMapCallback {
            public static RemoteMapCallback defaultImpl;
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

        @Override
        public void dispatchMaps(Map downloadInfoMap, Map mimeInfoMap) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(StringDecoder.decode(""));
                parcel.writeMap(downloadInfoMap);
            parcel.writeMap(mimeInfoMap);
                    // If transact returns false and a default implementation is set, the call goes
                    // to that implementation instead, and readException is skipped.
                    if (!remote.transact(Stub.TRANSACTION_dispatchMaps, parcel, parcel1, 0) && Stub.getDefault() != null) {
                    Stub.getDefault().dispatchMaps(downloadInfoMap, mimeInfoMap);
                        return;
                    }
                    // Rethrows any exception the remote side wrote into the reply; onTransact
                    // writes none after a successful dispatch.
                    parcel1.readException();
                } finally {
                    // Recycled in finally, so both pooled parcels go back even when transact or
                    // readException throws.
                    parcel1.recycle();
                    parcel.recycle();
                }
            }
        }
    }
}
