/*
 * Holds a loader's result, keeping the array it is given without copying it. matches compares two
 * byte arrays with MessageDigest.isEqual, which is true only when both length and content are
 * equal.
 */
package com.bytedance.pangle.signature;

import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * The signatures read from an APK, and the byte comparison against the expected signature.
 */
public class SignatureMatcher {
    public final Signature[] signatures;

    public SignatureMatcher(Signature[] signatures) {
        this.signatures = signatures;
    }

    public static boolean matches(byte[] actual, byte[] expected) {
        return MessageDigest.isEqual(actual, expected);
    }
}
