/*
 * Fetches a string value from a remote bound service by sending this app's package name, a hex
 * digest of its first signing certificate and a query key. fetchValue must run off the main
 * thread; if no service is connected it binds one and waits up to three seconds for the connection
 * callback to fill remoteService and wake it through lock. queryWithSignature lazily caches the
 * package name and hash, then performs one binder transaction. Failures at any step yield an empty
 * string, never null.
 */
package app.widget.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class RemoteAppIdentifier {
    /**
     * Monitor used only to hand off between the connection callback and the thread waiting in
     * fetchValue.
     */
    public final Object lock = new Object();
    public RemoteBinderInterface remoteService = null;
    public String packageName = null;
    public String signatureHash = null;
    public ServiceConnection connection = new ServiceConnection() {
        @Override // android.content.ServiceConnection
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The service is stored before notify, so the waiting thread sees it set when it
            // wakes.
            RemoteAppIdentifier.this.remoteService = RemoteBinderInterface.Stub.asInterface(service);
            synchronized (RemoteAppIdentifier.this.lock) {
                RemoteAppIdentifier.this.lock.notify();
            }
        }

        @Override // android.content.ServiceConnection
        public void onServiceDisconnected(ComponentName name) {
            RemoteAppIdentifier.this.remoteService = null;
        }
    };

    public static class InstanceHolder {
        /**
         * Created on first access to the holder class, giving one shared instance per process.
         */
        public static final RemoteAppIdentifier instance = new RemoteAppIdentifier();
    }

    /**
     * Caller must ensure remoteService is non-null; fetchValue checks this before every call here.
     */
    public final String queryWithSignature(Context context, String str) throws RemoteException {
        String result;
        if (TextUtils.isEmpty(this.packageName)) {
            this.packageName = context.getPackageName();
        }
        if (TextUtils.isEmpty(this.signatureHash)) {
            PackageInfo packageInfo = null;
            try {
                // 64 is PackageManager.GET_SIGNATURES, which fills packageInfo.signatures.
                packageInfo = context.getPackageManager().getPackageInfo(this.packageName, 64);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            Signature[] signatureArr = packageInfo != null ? packageInfo.signatures : null;
            if (signatureArr != null && signatureArr.length > 0) {
                byte[] byteArray = signatureArr[0].toByteArray();
                String a2 = StringDecoder.decode("");
                String hash = null;
                try {
                    MessageDigest messageDigest2 = MessageDigest.getInstance(a2);
                    if (messageDigest2 != null) {
                        byte[] digest = messageDigest2.digest(byteArray);
                        StringBuilder sb = new StringBuilder();
                        for (byte b : digest) {
                            // b & 255 | 256 gives 256 to 511, whose hex form has three digits;
                            // dropping the first leaves two, zero-padded. Byte -1 gives 511,
                            // "1ff", "ff"; byte 10 gives 266, "10a", "0a".
                            sb.append(Integer.toHexString(b & 255 | 256).substring(1, 3));
                        }
                        hash = sb.toString();
                    }
                } catch (NoSuchAlgorithmException e2) {
                    e2.printStackTrace();
                }
                // Stays null if the digest algorithm is unavailable, so the next call retries the
                // hash computation.
                this.signatureHash = hash;
            }
        }
        RemoteBinderInterface remoteBinderInterface = this.remoteService;
        String str2 = this.packageName;
        String str3 = this.signatureHash;
        RemoteBinderInterface.Stub.Proxy2 proxy2 = (RemoteBinderInterface.Stub.Proxy2) remoteBinderInterface;
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        String a3 = StringDecoder.decode("");
        try {
            obtain.writeInterfaceToken(a3);
            obtain.writeString(str2);
            obtain.writeString(str3);
            obtain.writeString(str);
            // Transaction code 1; the service must read the token, package, hash and key in this
            // order.
            proxy2.binder.transact(1, obtain, obtain2, 0);
            // Rethrows an exception reported by the service as a RemoteException, which fetchValue
            // catches.
            obtain2.readException();
            result = obtain2.readString();
        } finally {
            // The finally block returns both parcels to the pool even when the transaction throws.
            obtain2.recycle();
            obtain.recycle();
        }
        // Turns a null or empty reply into "".
        return TextUtils.isEmpty(result) ? "" : result;
    }

    public synchronized String fetchValue(Context context, String str) {
        // The bind wait can block for three seconds, so calls from the main thread are rejected
        // with an exception.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        if (this.remoteService == null) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(StringDecoder.decode(""), StringDecoder.decode("")));
            intent.setAction(StringDecoder.decode(""));
            // Flag 1 is Context.BIND_AUTO_CREATE. If binding fails nothing is awaited and the null
            // check below returns "".
            if (context.bindService(intent, this.connection, 1)) {
                synchronized (this.lock) {
                    try {
                        // Ends on notify from onServiceConnected or after 3000 ms, whichever comes
                        // first.
                        this.lock.wait(3000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (this.remoteService == null) {
                return "";
            }
            try {
                return queryWithSignature(context, str);
            } catch (RemoteException e2) {
                e2.printStackTrace();
                return "";
            }
        }
        try {
            return queryWithSignature(context, str);
        } catch (RemoteException e3) {
            e3.printStackTrace();
            return "";
        }
    }
}
