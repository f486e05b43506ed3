/*
 * Checks whether a plugin APK's signing certificates match the Base64 signature stored for its
 * package in Zeus. A device check picks one of two signature loaders. The loaded signatures are
 * joined in order and compared with SignatureMatcher.matches. A load exception, missing data or a
 * mismatch returns false and logs a warning.
 */
package com.bytedance.pangle.signature;

import app.widget.core.StringDecoder;

import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.DeviceUtils;

public final class PluginSignatureChecker {
    public static boolean checkSignature(String apkPath, String pluginPackageName) {
        if (TextUtils.isEmpty(apkPath)) {
            return false;
        }
        Signature[] signatureArr = null;
        try {
            // Either loader may give no matcher, which leaves signatureArr null and leads to the
            // final false branch.
            if (DeviceUtils.useNewSignatureLoader()) {
                SignatureMatcher signatureMatcher = SignatureLoaderNew.load(apkPath);
                signatureArr = signatureMatcher == null ? null : signatureMatcher.signatures;
            } else {
                SignatureMatcher legacyMatcher = SignatureLoaderLegacy.load(apkPath);
                if (legacyMatcher != null) {
                    signatureArr = legacyMatcher.signatures;
                }
            }
        } catch (SignatureLoadException e) {
            // A parse failure is logged with the APK path and counts as a failed check, not an
            // error thrown to the caller.
            ZeusLogger.w(StringDecoder.a(""), StringDecoder.a("").concat(String.valueOf(apkPath)), e);
            return false;
        }
        // Flag 0 is Base64.DEFAULT.
        byte[] expectedSignature = Base64.decode(Zeus.getPlugin(pluginPackageName).mSignature, 0);
        if (signatureArr != null && expectedSignature != null && expectedSignature.length != 0) {
            // Concatenate all signature bytes of the apk to compare against the expected signature
            int length = 0;
            // The first pass only sums sizes so the buffer is allocated once; for example,
            // signatures of 700 and 800 bytes give 1500 bytes.
            for (Signature signature : signatureArr) {
                length += signature.toByteArray().length;
            }
            byte[] signatureBytes = new byte[length];
            int offset = 0;
            // In that example, the second signature is copied starting at offset 700.
            for (Signature signature2 : signatureArr) {
                System.arraycopy(signature2.toByteArray(), 0, signatureBytes, offset, signature2.toByteArray().length);
                offset += signature2.toByteArray().length;
            }
            boolean matched = SignatureMatcher.matches(signatureBytes, expectedSignature);
            if (!matched) {
                ZeusLogger.w(
                        StringDecoder.a(""),
                        StringDecoder.a("").concat(String.valueOf(apkPath)));
            }
            return matched;
        }
        // Reached when no signatures were loaded or the stored signature decodes to nothing.
        ZeusLogger.w(
                StringDecoder.a(""),
                StringDecoder.a("").concat(String.valueOf(apkPath)));
        return false;
    }
}
