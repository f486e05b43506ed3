/*
 * Defines a Binder callback with a single notification that takes no arguments and is sent as
 * transaction code 1. Stub receives the notification and calls onComplete on the concrete
 * subclass. Proxy2 sends it from the other side through the remote binder and waits for the reply.
 * This is the listener type that IBlockWaiter passes across processes, which is why both sides
 * rebuild it with Stub.asInterface.
 */
package com.ss.android.socialbase.downloader.depend;

import app.widget.core.StringDecoder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICompletionListener extends IInterface {

    void onComplete() throws RemoteException;

    abstract class Stub extends Binder implements ICompletionListener {
        public Stub() {
            this.attachInterface(this, StringDecoder.decode(""));
        }

        public static ICompletionListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iin = binder.queryLocalInterface(StringDecoder.decode(""));
                // A same-process object is used directly; a foreign binder is wrapped in a new
                // Proxy2.
                return (iin != null && iin instanceof ICompletionListener) ? (ICompletionListener) iin : new Proxy2(binder);
            }
        }

        public static ICompletionListener getDefaultImpl() {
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
                    // Only the token is carried; after the check, onComplete runs and the reply
                    // holds just the no-exception marker, which readException in the proxy checks.
                    data.enforceInterface(descriptor);
                    this.onComplete();
                    reply.writeNoException();
                    return handled;
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return handled;
                default:
                    handled = super.onTransact(code, data, reply, flags);
            }

            return handled;
        }

        public static class Proxy2 implements ICompletionListener {
            public static ICompletionListener sDefaultImpl;
            public IBinder mRemote;

            public Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void onComplete() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(StringDecoder.decode(""));
                    boolean _status = this.mRemote.transact(1, _data, _reply, 0);
                    // The call falls back to sDefaultImpl only when the remote did not handle code
                    // 1 and a default exists; otherwise readException rethrows any exception the
                    // receiver reported.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onComplete();
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }
}
