/*
 * Defines a Binder listener that receives DownloadInfo records. Code 1 delivers a record through
 * dispatchInfo, and code 2 asks canHandle whether the receiver accepts it and returns a boolean.
 * Stub decodes incoming transactions and calls the concrete subclass, while Proxy2 encodes calls
 * and sends them through the remote binder. A DownloadInfo crosses the boundary as a presence flag
 * followed, when it is non-null, by its own Parcelable fields, so both sides must use the same
 * DownloadInfo parcel layout.
 */
package com.ss.android.socialbase.downloader.depend;

import app.widget.core.StringDecoder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface IDownloadInfoListener extends IInterface {

    boolean canHandle(DownloadInfo info) throws RemoteException;

    void dispatchInfo(DownloadInfo info) throws RemoteException;

    abstract class Stub extends Binder implements IDownloadInfoListener {
        public Stub() {
            this.attachInterface(this, StringDecoder.decode(""));
        }

        public static IDownloadInfoListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iin = binder.queryLocalInterface(StringDecoder.decode(""));
                return (iin != null && iin instanceof IDownloadInfoListener) ? (IDownloadInfoListener) iin : new Proxy2(binder);
            }
        }

        public static IDownloadInfoListener getDefaultImpl() {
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
            boolean result;
            switch (code) {
                case 1:
                    data.enforceInterface(descriptor);
                    DownloadInfo info;
                    // A leading int of 0 means the caller passed null; any nonzero value means
                    // DownloadInfo.CREATOR must read the record that follows.
                    if (data.readInt() != 0) {
                        info = DownloadInfo.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }

                    this.dispatchInfo(info);
                    reply.writeNoException();
                    return handled;
                // Code 2 uses the same null-flag encoding as code 1 but, unlike it, writes a
                // boolean reply as 1 or 0.
                case 2:
                    data.enforceInterface(descriptor);
                    if (data.readInt() != 0) {
                        info = DownloadInfo.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }

                    result = this.canHandle(info);
                    reply.writeNoException();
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

        public static class Proxy2 implements IDownloadInfoListener {
            public static IDownloadInfoListener sDefaultImpl;
            /**
             * All calls are sent through this binder; asBinder returns it so the proxy can itself
             * be written into another parcel.
             */
            public IBinder mRemote;

            public Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void dispatchInfo(DownloadInfo info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(StringDecoder.decode(""));
                    // The Stub reads this flag before deciding whether to call CREATOR;
                    // writeToParcel with flags 0 writes the record right after it.
                    if (info != null) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    boolean _status = this.mRemote.transact(1, _data, _reply, 0);
                    // When the remote handled the call, readException rethrows any exception the
                    // receiver reported; the call goes to sDefaultImpl only when the code was not
                    // handled and that field is non-null.
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        getDefaultImpl().dispatchInfo(info);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean canHandle(DownloadInfo info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean result;
                try {
                    _data.writeInterfaceToken(StringDecoder.decode(""));
                    if (info != null) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    boolean _status = this.mRemote.transact(2, _data, _reply, 0);
                    // The early return still passes through finally, so both parcels are recycled
                    // before the default implementation's answer is returned.
                    if (!_status && getDefaultImpl() != null) {
                        result = getDefaultImpl().canHandle(info);
                        return result;
                    }

                    _reply.readException();
                    // Any nonzero int reads as true; the Stub only ever writes 1 or 0.
                    result = _reply.readInt() != 0 ? true : false;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return result;
            }
        }
    }
}
