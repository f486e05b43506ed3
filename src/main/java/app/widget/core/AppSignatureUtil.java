/*
 * Reads the app's signing certificates through PackageManager, hashes the bytes of the first one
 * with MD5 and returns the text that Crypto.encode makes of the digest. A missing certificate list
 * or any failure along the way gives an empty string instead of an exception.
 */
package app.widget.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * The app's signing certificate as MD5 hex text ("" where it cannot be read).
 */
public final class AppSignatureUtil {

    public static String getSignature(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            // Both null and an empty array mean no certificate can be read, so the caller gets ""
            // just as for a failure.
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            // Only the first certificate is hashed; any further signers do not change the result.
            byte[] digest = MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray());
            return new String(Crypto.encode(digest));
        } catch (Exception e) {
            return "";
        }
    }
}
