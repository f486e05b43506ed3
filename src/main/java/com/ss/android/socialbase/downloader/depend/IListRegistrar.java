/*
 * Defines a Binder contract with one operation, register, which passes an IUrlListHolder across as
 * a binder and returns a boolean. Stub handles transaction code 1 by rebuilding the holder with
 * IUrlListHolder.Stub.asInterface and calling the concrete subclass. Proxy2 sends the holder's
 * binder through the remote binder and reads back the boolean. Because the holder travels as a
 * live binder, the receiver can later call its methods across processes.
 */
package com.ss.android.socialbase.downloader.depend;

import app.widget.core.StringDecoder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IListRegistrar extends IInterface {

    boolean register(IUrlListHolder holder) throws RemoteException;

    abstract class Stub extends Binder implements IListRegistrar {
        public Stub() {
            this.attachInterface(this, StringDecoder.decode(""));
        }

        public static IListRegistrar getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        public static IListRegistrar asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iin = binder.queryLocalInterface(StringDecoder.decode(""));
                return (iin != null && iin instanceof IListRegistrar) ? (IListRegistrar) iin : new Proxy2(binder);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean handled = true;
            String descriptor = StringDecoder.decode("");
            // Codes other than 1 and INTERFACE_TRANSACTION go to Binder.onTransact, which returns
            // false for any code it does not know, and the proxy then sees transact return false.
            if (code != 1) {
                if (code != INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                } else {
                    reply.writeString(descriptor);
                    return handled;
                }
            } else {
                data.enforceInterface(descriptor);
                // A null holder is written as a null binder and arrives as null, because
                // asInterface returns null for it.
                boolean result = this.register(IUrlListHolder.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return handled;
            }
        }

        public static class Proxy2 implements IListRegistrar {
            public static IListRegistrar sDefaultImpl;
            public IBinder mRemote;

            public Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public boolean register(IUrlListHolder holder) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean result;
                try {
                    _data.writeInterfaceToken(StringDecoder.decode(""));
                    // Writing the holder's binder instead of the holder object lets the receiver
                    // call it back: a local Stub passes itself, and a Proxy2 passes its remote.
                    IBinder holderBinder = holder != null ? holder.asBinder() : null;
                    _data.writeStrongBinder(holderBinder);
                    boolean _status = this.mRemote.transact(1, _data, _reply, 0);
                    // The proxy goes on to readException and readInt whenever the remote handled
                    // code 1 or no sDefaultImpl is set.
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        boolean registered = _reply.readInt() != 0 ? true : false;
                        return registered;
                    }

                    result = Stub.getDefaultImpl().register(holder);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return result;
            }
        }
    }
}
