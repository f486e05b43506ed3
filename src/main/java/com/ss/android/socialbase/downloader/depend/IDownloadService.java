/*
 * Defines a Binder service contract with three operations. notifyStatus (code 1) sends an int, an
 * optional DownloadInfo and two strings. setForeground (code 2) sends a boolean and gets a boolean
 * back, and getServiceName (code 3) returns a string. On the receiving side, Stub checks the
 * descriptor token, reads the arguments in the order Proxy2 wrote them, calls the concrete
 * subclass, then writes the no-exception marker and any result. On the calling side, Proxy2 builds
 * each request parcel, sends it through the remote binder and reads the reply. If the remote does
 * not handle a code and sDefaultImpl is set, the call runs on that object instead.
 */
package com.ss.android.socialbase.downloader.depend;

import app.widget.core.StringDecoder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface IDownloadService extends IInterface {

    String getServiceName() throws RemoteException;

    void notifyStatus(int code, DownloadInfo info, String text, String chars) throws RemoteException;

    boolean setForeground(boolean state) throws RemoteException;

    abstract class Stub extends Binder implements IDownloadService {
        public Stub() {
            this.attachInterface(this, StringDecoder.decode(""));
        }

        public static IDownloadService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iin = binder.queryLocalInterface(StringDecoder.decode(""));
                return (iin != null && iin instanceof IDownloadService) ? (IDownloadService) iin : new Proxy2(binder);
            }
        }

        public static IDownloadService getDefaultImpl() {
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
                    // The status int comes first, before the DownloadInfo presence flag;
                    // reordering either side would shift every later read.
                    int statusCode = data.readInt();
                    DownloadInfo info;
                    if (data.readInt() != 0) {
                        info = DownloadInfo.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }

                    // The two strings are read in argument order, text then chars, inside the call
                    // expression, which Java evaluates from left to right.
                    this.notifyStatus(statusCode, info, data.readString(), data.readString());
                    reply.writeNoException();
                    return handled;
                case 2:
                    data.enforceInterface(descriptor);
                    // Any nonzero int is taken as true; the proxy writes 1 or 0.
                    result = this.setForeground(data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return handled;
                case 3:
                    data.enforceInterface(descriptor);
                    String name = this.getServiceName();
                    reply.writeNoException();
                    // A null name survives the trip, because writeString and readString carry null
                    // through.
                    reply.writeString(name);
                    return handled;
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return handled;
                default:
                    handled = super.onTransact(code, data, reply, flags);
            }

            return handled;
        }

        public static class Proxy2 implements IDownloadService {
            public static IDownloadService sDefaultImpl;
            public IBinder mRemote;

            public Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public String getServiceName() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String result;
                try {
                    _data.writeInterfaceToken(StringDecoder.decode(""));
                    boolean _status = this.mRemote.transact(3, _data, _reply, 0);
                    // The reply holds the no-exception marker and then the name string; the name
                    // is returned from inside try, and finally still recycles both parcels.
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        String name = _reply.readString();
                        return name;
                    }

                    result = Stub.getDefaultImpl().getServiceName();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return result;
            }

            @Override
            public void notifyStatus(int code, DownloadInfo info, String text, String chars) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(StringDecoder.decode(""));
                    // The write order here must match the Stub's reads: code, presence flag,
                    // optional DownloadInfo, text, then chars.
                    _data.writeInt(code);
                    if (info != null) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    _data.writeString(text);
                    _data.writeString(chars);
                    boolean _status = this.mRemote.transact(1, _data, _reply, 0);
                    // A handled transaction ends here after readException, which rethrows any
                    // exception the receiver reported; otherwise the default implementation, when
                    // set, gets the same arguments.
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    Stub.getDefaultImpl().notifyStatus(code, info, text, chars);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }


            @Override
            public boolean setForeground(boolean state) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean result;
                try {
                    _data.writeInterfaceToken(StringDecoder.decode(""));
                    // The boolean is sent as 1 or 0, and the Stub decodes it with a != 0 test.
                    _data.writeInt(state ? 1 : 0);
                    boolean _status = this.mRemote.transact(2, _data, _reply, 0);
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        boolean applied = _reply.readInt() != 0 ? true : false;
                        return applied;
                    }

                    result = Stub.getDefaultImpl().setForeground(state);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return result;
            }
        }
    }
}
