/*
 * Declares a binder interface that returns an identifier for a given pkg, ssid and key, plus a
 * proxy that carries out the call. The proxy writes the three strings after the interface token in
 * that fixed order, sends transaction code 1 and reads one string back.
 */
package com.kwad.sdk.core.oaid.binder;

import app.widget.core.StringDecoder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface ISerIdService extends IInterface {
    String getSerID(String pkg, String ssid, String key);

    final class SerIdServiceProxy implements ISerIdService {
        public IBinder binder;

        public SerIdServiceProxy(IBinder iBinder) {
            binder = iBinder;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }

        @Override
        public String getSerID(String pkg, String ssid, String key) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String serId = null;
            try {
                String token = StringDecoder.decode("");
                data.writeInterfaceToken(token);
                // These writes must follow the order in which the remote side reads its arguments.
                // Swapping them would deliver the values to the wrong parameters.
                data.writeString(pkg);
                data.writeString(ssid);
                data.writeString(key);
                binder.transact(1, data, reply, 0);
                reply.readException();
                // Any exception from transact or readException leaves serId null.
                serId = reply.readString();
            } catch (Exception e) {
                // do nothing
            } finally {
                data.recycle();
                reply.recycle();
            }
            return serId;
        }
    }
}
