/*
 * Declares a binder interface whose single operation returns the OAID, plus a proxy that performs
 * it over a remote binder. The proxy sends transaction code 1 with only the interface token and
 * reads back one string. ServiceOaidFetcher2 builds this proxy from the binder it receives when
 * its service connects.
 */
package com.kwad.sdk.core.oaid.binder;

import app.widget.core.StringDecoder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface IOaidService extends IInterface {
    String getOaid();

    final class OaidServiceProxy implements IOaidService {
        public IBinder binder;

        public OaidServiceProxy(IBinder iBinder) {
            binder = iBinder;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }

        /**
         * Blocks the calling thread for the whole round trip. Any failure is swallowed and returns
         * null.
         */
        @Override
        public String getOaid() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String oaid = null;
            try {
                String interfaceToken = StringDecoder.decode("");
                data.writeInterfaceToken(interfaceToken);
                int trans = 1;
                binder.transact(trans, data, reply, 0);
                reply.readException();
                oaid = reply.readString();
            } catch (Exception e) {
                // do nothing
            } finally {
                reply.recycle();
                data.recycle();
            }
            return oaid;
        }
    }
}
