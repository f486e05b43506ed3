package com.kwad.sdk.core.oaid.binder;

import app.widget.core.StringDecoder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface IOAIDService extends IInterface {

    String getOAID();

    final class OAIDServiceProxy implements IOAIDService {
        public IBinder binder;

        public OAIDServiceProxy(IBinder iBinder) {
            binder = iBinder;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }

        @Override
        public String getOAID() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String oaid = null;
            try {
                String token = StringDecoder.decode("");
                data.writeInterfaceToken(token);
                binder.transact(1, data, reply, 0);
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
