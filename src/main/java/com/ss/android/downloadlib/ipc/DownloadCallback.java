/*
 * Binder interface for delivering one DownloadRequest event across processes, in the usual AIDL
 * shape: Stub receives transactions and Proxy2 sends them. The interface descriptor is a mutable
 * static shared by both sides, empty until setDescriptor is called or a Proxy2 is built, which
 * fills it from the settings.
 */
package com.ss.android.downloadlib.ipc;

import app.widget.core.StringDecoder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.socialbase.appdownloader.check.InstallPathUtils;

import org.json.JSONObject;

public interface DownloadCallback extends IInterface {

    void onEvent(DownloadRequest event) throws RemoteException;

    abstract class Stub extends Binder implements DownloadCallback {

        public static String DESCRIPTOR = "";
        /**
         * Returns the local object itself when the binder lives in this process and matches the
         * descriptor, so no parcelling happens; otherwise wraps it in a Proxy2. A null binder
         * yields null.
         */
        public static DownloadCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iflistener = obj.queryLocalInterface(DESCRIPTOR);
                if (iflistener != null && iflistener instanceof DownloadCallback) {
                    return (DownloadCallback)iflistener;
                } else {
                    return new Stub.Proxy2(obj);
                }
            }
        }

        public static String getDescriptor() {
            return DESCRIPTOR;
        }

        public static String setDescriptor(String descriptor) {
            return Stub.DESCRIPTOR = descriptor;
        }

        public static class Proxy2 implements DownloadCallback {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                // Lazily resolve the interface descriptor from the settings
                if (TextUtils.isEmpty(Stub.getDescriptor())) {
                    JSONObject data = DownloadContext.getSettings();
                    final String str = data.optString(StringDecoder.decode(""));
                    setDescriptor(InstallPathUtils.decode(data.optString(StringDecoder.decode("")), str));
                }
                this.remote = remote;
            }

            @Override
            public void onEvent(DownloadRequest event) throws RemoteException {
                // Writes the descriptor token, then a 1 or 0 presence flag before the optional
                // parcelled event, the same layout the FIRST_CALL_TRANSACTION case in onTransact
                // reads back; transaction code 1 equals IBinder.FIRST_CALL_TRANSACTION.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(getDescriptor());
                    if (event != null) {
                        data.writeInt(1);
                        event.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    this.remote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply; the finally
                    // block recycles both parcels even when transact or this call throws.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException {
            switch (code) {
                // Answers descriptor queries so the calling side can check which interface this
                // binder implements.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case IBinder.FIRST_CALL_TRANSACTION:
                    // Throws a SecurityException when the caller's token differs from this
                    // process's DESCRIPTOR, so both sides must hold the same descriptor string.
                    data.enforceInterface(DESCRIPTOR);
                    DownloadRequest event = null;
                    // A zero flag means the sender passed a null event, and onEvent then receives
                    // null.
                    if (data.readInt() != 0) {
                        event = DownloadRequest.CREATOR.createFromParcel(data);
                    }

                    this.onEvent(event);
                    reply.writeNoException();
                    break;

                default:
                    return super.onTransact(code, data, reply, flag);
            }
            return true;
        }
    }
}
