/*
 * Fetches the OAID from a bound service that is given three values: the caller's package name, a
 * hex digest of the app's signing certificate, and a fixed string. getSignatureDigest computes the
 * digest from the first signature in the app's PackageInfo. getOAID binds by component and action,
 * waits on binderQueue for the binder, and calls ISerIdService.getSerID, unbinding afterwards.
 * Failures return "".
 */
package com.kwad.sdk.core.oaid2;

import app.widget.core.StringDecoder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.IBinder;

import com.kwad.sdk.core.oaid.binder.ISerIdService;

import java.security.MessageDigest;
import java.util.concurrent.LinkedBlockingQueue;

public final class SignatureOaidFetcher {
    /**
     * Single-slot handoff of the binder from the main-thread callback to getOAID's take, so
     * getOAID must run on a worker thread.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

    public Context mContext;
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                binderQueue.put(service);
            } catch (InterruptedException e) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public SignatureOaidFetcher(Context context) {
        this.mContext = context;
    }

    /**
     * Returns null when there is no package info, when the signature array is null or empty, or
     * when any step throws, since str is still null in the catch.
     */
    private String getSignatureDigest() {
        String str = null;
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES, which fills packageInfo.signatures.
            PackageInfo packageInfo = this.mContext.getPackageManager().getPackageInfo(this.mContext.getPackageName(), 64);
            if (packageInfo == null) {
                return null;
            }
            Signature[] signatureArr = packageInfo.signatures;
            if (signatureArr != null) {
                if (signatureArr.length > 0) {
                    // Only the first signature is hashed; the algorithm name is passed to
                    // MessageDigest.getInstance as given.
                    byte[] byteArray = signatureArr[0].toByteArray();
                    byte[] digest = MessageDigest.getInstance(StringDecoder.decode("")).digest(byteArray);
                    StringBuilder sb = new StringBuilder();
                    for (byte b2 : digest) {
                        // Masking with 255 removes sign extension and OR-ing 256 forces three hex
                        // digits. For example, byte 0x0A becomes 266, which is "10a", and -1
                        // becomes 511, which is "1ff".
                        String hexString = Integer.toHexString(b2 & 255 | 256);
                        // Dropping the leading 1 leaves exactly two lowercase digits per byte, so
                        // the hex string is twice the digest length.
                        sb.append(hexString.substring(1, 3));
                    }
                    str = sb.toString();
                    return str;
                }
            }
            return null;
        } catch (Exception e) {
            return str;
        }
    }

    public static LinkedBlockingQueue getBinderQueue(SignatureOaidFetcher fetcher) {
        return fetcher.binderQueue;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(StringDecoder.decode(""), StringDecoder.decode("")));
            intent.setAction(StringDecoder.decode(""));
            // Flag 1 is BIND_AUTO_CREATE; when the bind fails the method returns "" without
            // blocking.
            boolean bindService = this.mContext.bindService(intent, this.serviceConnection, 1);
            StringBuilder append = new StringBuilder(StringDecoder.decode(""));
            append.append(bindService);
            if (bindService) {
                try {
                    // Waits for onServiceConnected to queue the binder.
                    IBinder take = this.binderQueue.take();
                    // A null digest from getSignatureDigest is passed to the service as is.
                    str = new ISerIdService.SerIdServiceProxy(take).getSerID(this.mContext.getPackageName(), getSignatureDigest(), StringDecoder.decode(""));
                    StringBuilder append2 = new StringBuilder(StringDecoder.decode(""));
                    append2.append(str);
                } catch (Exception e) {
                } finally {
                    // Unbinds after a successful bind whether or not getSerID throws.
                    this.mContext.unbindService(this.serviceConnection);
                }
            }
        } catch (Exception e2) {
        }
        return str;
    }
}
