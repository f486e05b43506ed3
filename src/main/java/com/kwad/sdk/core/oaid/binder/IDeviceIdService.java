/*
 * Wraps a remote binder in a proxy that fetches one identifier string through a single blocking
 * transaction with code 3. getID writes the interface token, sends the call, checks the reply for
 * a remote exception and then reads one string.
 */
package com.kwad.sdk.core.oaid.binder;

import app.widget.core.StringDecoder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface IDeviceIdService extends IInterface {

    final class DeviceIdServiceProxy implements IDeviceIdService {
        public final IBinder binder;

        public DeviceIdServiceProxy(IBinder iBinder) {
            binder = iBinder;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }

        /**
         * Returns null when the transaction or reading the reply throws, because the exception is
         * swallowed. Both parcels are recycled by the finally block in every case.
         */
        public String getID() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String oaid = null;
            try {
                String interfaceToken = StringDecoder.decode("");
                data.writeInterfaceToken(interfaceToken);
                int trans = 3;
                binder.transact(trans, data, reply, 0);
                reply.readException();
                oaid = reply.readString();
            } catch (Exception e) {
                // do nothing
            } finally {
                data.recycle();
                reply.recycle();
            }
            return oaid;
        }
    }
}
