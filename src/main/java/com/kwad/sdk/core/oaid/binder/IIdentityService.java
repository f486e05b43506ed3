/*
 * Wraps a remote binder in a proxy that offers two calls: a status check that reads an int and an
 * identity lookup that reads a string. Each method obtains and recycles its own pair of parcels.
 * The methods share only the binder, so they can be called in any order.
 */
package com.kwad.sdk.core.oaid.binder;

import app.widget.core.StringDecoder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface IIdentityService extends IInterface {

    final class IdentityServiceProxy implements IIdentityService {
        public IBinder binder;

        public IdentityServiceProxy(IBinder iBinder) {
            binder = iBinder;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }

        /**
         * Uses the same transaction code as {@link #getIdentity()}; a reply of 0 means enabled.
         */
        public boolean isEnabled() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            // The variable is first sent as transaction code 1 and then overwritten by the reply
            // value. The code sent is therefore fixed by this initializer.
            int isEnabled = 1;
            try {
                String descriptor = StringDecoder.decode("");
                data.writeInterfaceToken(descriptor);
                binder.transact(isEnabled, data, reply, 0);
                reply.readException();
                isEnabled = reply.readInt();
            } catch (Exception e) {
                // do nothing
                isEnabled = -1;
            } finally {
                data.recycle();
                reply.recycle();
            }
            // A failure sets the value to -1, and any nonzero reply also gives false. Only an
            // explicit 0 from the remote side reports enabled; for example, a reply of 1 returns
            // false.
            return isEnabled == 0;
        }

        /**
         * Returns null if any step of the exchange throws. The string read from the reply can also
         * be null if the remote side wrote a null string.
         */
        public String getIdentity() {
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
                data.recycle();
                reply.recycle();
            }
            return oaid;
        }
    }
}
