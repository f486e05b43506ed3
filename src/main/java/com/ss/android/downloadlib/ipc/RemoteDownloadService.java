/*
 * A hand-written Binder interface with a single call, request, sent as transaction code 1
 * (IBinder.FIRST_CALL_TRANSACTION). Stub.asInterface returns a local implementation when one is
 * registered under DESCRIPTOR, and otherwise wraps the binder in Proxy2, which parcels the call.
 * DESCRIPTOR is a mutable static that starts empty; the first Proxy2 fills it from the settings.
 * Both the proxy that writes the token and the stub that enforces it must hold the same value.
 */
package com.ss.android.downloadlib.ipc;

import app.widget.core.StringDecoder;

import android.annotation.SuppressLint;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.socialbase.appdownloader.check.InstallPathUtils;

import org.json.JSONObject;

public interface RemoteDownloadService extends IInterface {

    void request(DownloadRequest request, DownloadCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements RemoteDownloadService {

        /**
         * Shared by every stub and proxy in the process. onTransact also returns it for
         * INTERFACE_TRANSACTION.
         */
        public static String DESCRIPTOR = "";
        public static RemoteDownloadService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A local object registered under the descriptor is returned directly, which skips
            // parcelling; any other binder is wrapped in a proxy.
            IInterface iflistener = obj.queryLocalInterface(DESCRIPTOR);
            if (iflistener != null && iflistener instanceof RemoteDownloadService) {
                return (RemoteDownloadService)iflistener;
            } else {
                return new Stub.Proxy2(obj);
            }
        }

        public static String getDescriptor() {
            return DESCRIPTOR;
        }

        public static String setDescriptor(String descriptor) {
           return Stub.DESCRIPTOR = descriptor;
        }

        public static class Proxy2 implements RemoteDownloadService {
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
            public void request(DownloadRequest request, DownloadCallback callback) throws RemoteException {
                // Both parcels come from the pool, and the finally block returns them even when
                // transact or readException throws.
                Parcel parcel = Parcel.obtain();
                Parcel repl = Parcel.obtain();

                try {
                    // The token is written first so that enforceInterface on the receiving side
                    // can check it.
                    parcel.writeInterfaceToken(getDescriptor());
                    if (request != null) {
                        // A presence flag precedes the request so the receiver knows whether to
                        // read one. onTransact reads this same int.
                        parcel.writeInt(1);
                        request.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }

                    // The callback travels as a binder, or as null when none is given.
                    parcel.writeStrongBinder(callback != null ? callback.asBinder() : null);

                    // Code 1 equals the IBinder.FIRST_CALL_TRANSACTION that onTransact dispatches
                    // on. Flag 0 makes the call synchronous: it waits for the reply.
                    this.remote.transact(1, parcel, repl, 0);
                    // Rethrows an exception written into the reply by the receiving side.
                    repl.readException();
                } finally {
                    repl.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
        @Override
        @SuppressLint("WrongConstant")
        public boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // Answers the platform's descriptor query with the current shared value.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case IBinder.FIRST_CALL_TRANSACTION:
                    // Throws SecurityException when the caller's token differs from DESCRIPTOR, so
                    // both sides must have resolved the same value.
                    data.enforceInterface(DESCRIPTOR);
                    DownloadRequest downloadRequest = null;
                    // A flag of 0 means the caller sent no request, and the implementation
                    // receives null.
                    if (data.readInt() != 0) {
                        downloadRequest = DownloadRequest.CREATOR.createFromParcel(data);
                    }

                    DownloadCallback callback = DownloadCallback.Stub.asInterface(data.readStrongBinder());
                    this.request(downloadRequest, callback);
                    // Marks success, which is what the proxy's readException expects.
                    reply.writeNoException();
                    break;

                default:
                    // Unknown codes fall back to Binder's default handling.
                    return super.onTransact(code, data, reply, flag);
            }
            return true;
        }
    }
}
