/*
 * Defines a Binder contract for an object that receives a list of strings through updateUrls (code
 * 1) and reports a boolean through isReady (code 2). Stub decodes each transaction and calls the
 * concrete subclass, while Proxy2 encodes the same calls and sends them through the remote binder.
 * This is the holder type that IListRegistrar.register passes across, so its methods may be
 * invoked from another process.
 */
package com.ss.android.socialbase.downloader.depend;

import app.widget.core.StringDecoder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface IUrlListHolder extends IInterface {

    boolean isReady() throws RemoteException;

    void updateUrls(List<String> urls) throws RemoteException;

    abstract class Stub extends Binder implements IUrlListHolder {
        public Stub() {
            this.attachInterface(this, StringDecoder.decode(""));
        }

        public static IUrlListHolder asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iin = binder.queryLocalInterface(StringDecoder.decode(""));
                return (iin != null && iin instanceof IUrlListHolder) ? (IUrlListHolder) iin : new Proxy2(binder);
            }
        }

        public static IUrlListHolder getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean handled = true;
            String descriptor = StringDecoder.decode("");
            switch (code) {
                case 1:
                    data.enforceInterface(descriptor);
                    // createStringArrayList builds a new ArrayList from what writeStringList
                    // wrote, so the receiver gets its own list rather than the caller's; a null
                    // list written by the proxy is read back as null.
                    this.updateUrls(data.createStringArrayList());
                    reply.writeNoException();
                    return handled;
                case 2:
                    data.enforceInterface(descriptor);
                    boolean ready = this.isReady();
                    reply.writeNoException();
                    reply.writeInt(ready ? 1 : 0);
                    return handled;
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return handled;
                default:
                    handled = super.onTransact(code, data, reply, flags);
            }

            return handled;
        }

        /**
         * Proxy2 holds no state beyond the remote binder; asInterface makes a new one for each
         * foreign binder, while every instance shares sDefaultImpl as a static fallback.
         */
        public static class Proxy2 implements IUrlListHolder {
            public static IUrlListHolder sDefaultImpl;
            public IBinder mRemote;

            public Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void updateUrls(List<String> urls) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(StringDecoder.decode(""));
                    // writeStringList records the size first and then each string, which is the
                    // layout createStringArrayList expects on the Stub side.
                    _data.writeStringList(urls);
                    boolean _status = this.mRemote.transact(1, _data, _reply, 0);
                    // The call goes to the default implementation only when the remote did not
                    // handle code 1 and sDefaultImpl is non-null; otherwise readException rethrows
                    // any reported remote exception.
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().updateUrls(urls);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }


            @Override
            public boolean isReady() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean result;
                try {
                    _data.writeInterfaceToken(StringDecoder.decode(""));
                    boolean _status = this.mRemote.transact(2, _data, _reply, 0);
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        // Any nonzero value is read as true; the Stub writes 1 or 0 after the
                        // no-exception marker.
                        boolean ready = _reply.readInt() != 0 ? true : false;
                        return ready;
                    }

                    result = Stub.getDefaultImpl().isReady();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return result;
            }
        }
    }
}
