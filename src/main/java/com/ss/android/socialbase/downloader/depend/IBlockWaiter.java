/*
 * Defines a Binder remote-call contract with one operation that takes two long values and an
 * optional completion callback and returns a boolean. Stub is the receiving side: it unpacks an
 * incoming transaction and calls awaitBlock on the concrete subclass. Proxy2 is the calling side:
 * it writes the same fields in the same order into a Parcel and sends them through the remote
 * binder. Both sides must agree on the descriptor string from StringDecoder.decode and on
 * transaction code 1, because the receiver checks the token before it reads anything. The callback
 * travels as a binder, so the receiver can call it back across processes.
 */
package com.ss.android.socialbase.downloader.depend;

import app.widget.core.StringDecoder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBlockWaiter extends IInterface {

    /**
     * A null listener arrives on the receiving side as null, because a null binder is written and
     * asInterface maps it back to null.
     */
    boolean awaitBlock(long delay, long deadline, ICompletionListener listener) throws RemoteException;

    abstract class Stub extends Binder implements IBlockWaiter {
        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface in asInterface
            // find it and return it directly when caller and implementation share a process.
            this.attachInterface(this, StringDecoder.decode(""));
        }

        public static IBlockWaiter getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        public static IBlockWaiter asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iin = binder.queryLocalInterface(StringDecoder.decode(""));
                // A local object is returned as is, so its calls skip parceling; any other binder
                // is wrapped in a new Proxy2 on each call.
                return (iin != null && iin instanceof IBlockWaiter) ? (IBlockWaiter) iin : new Proxy2(binder);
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
            switch (code) {
                case 1:
                    // enforceInterface throws if the caller's token differs from this descriptor,
                    // so the reads below run only for matching callers.
                    data.enforceInterface(descriptor);
                    long delay = data.readLong();
                    long deadline = data.readLong();
                    // Reads must follow the proxy's write order: delay, then deadline, then the
                    // listener binder.
                    boolean result = this.awaitBlock(delay, deadline, ICompletionListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    // The boolean goes back as 1 or 0 after the no-exception marker, which matches
                    // readException followed by readInt in the proxy.
                    reply.writeInt(result ? 1 : 0);
                    return handled;
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return handled;
                default:
                    handled = super.onTransact(code, data, reply, flags);
            }

            return handled;
        }

        public static class Proxy2 implements IBlockWaiter {
            public static IBlockWaiter sDefaultImpl;
            public IBinder mRemote;

            public Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public boolean awaitBlock(long delay, long deadline, ICompletionListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean result;
                try {
                    _data.writeInterfaceToken(StringDecoder.decode(""));
                    _data.writeLong(delay);
                    _data.writeLong(deadline);
                    IBinder listenerBinder = listener != null ? listener.asBinder() : null;
                    _data.writeStrongBinder(listenerBinder);
                    boolean _status = this.mRemote.transact(1, _data, _reply, 0);
                    // transact returns false when the remote did not handle code 1; only then, and
                    // only if sDefaultImpl holds an object, does the call run locally on that
                    // object instead.
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        result = _reply.readInt() != 0 ? true : false;
                        return result;
                    }

                    result = Stub.getDefaultImpl().awaitBlock(delay, deadline, listener);
                } finally {
                    // Both pooled parcels are recycled on every path, including the early return
                    // and any thrown exception.
                    _reply.recycle();
                    _data.recycle();
                }

                return result;
            }
        }
    }
}
