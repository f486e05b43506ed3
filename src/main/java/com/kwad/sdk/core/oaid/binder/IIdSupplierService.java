/*
 * Wraps a remote binder in a proxy that reads one identifier string through a single blocking
 * transaction with code 1. The proxy holds no state beyond the binder given to its constructor.
 * getID does the whole exchange in order: interface token, transact, readException, readString.
 */
package com.kwad.sdk.core.oaid.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.widget.core.StringDecoder;

public interface IIdSupplierService extends IInterface {

    final class IdSupplierServiceProxy implements IIdSupplierService {
        public IBinder binder;

        public IdSupplierServiceProxy(IBinder iBinder) {
            binder = iBinder;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }

        /**
         * A remote exception rethrown by readException, or a failing binder, lands in the catch
         * and yields null instead of propagating.
         */
        public String getID() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String oaid = null;
            try {
                String interfaceToken = StringDecoder.decode("");
                data.writeInterfaceToken(interfaceToken);
                int trans = 1;
                // Flag 0 makes this a two-way call, so the thread blocks until the remote side has
                // filled the reply.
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
