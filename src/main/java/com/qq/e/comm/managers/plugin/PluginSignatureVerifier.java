/*
 * Checks a file against a Base64 signature. verifyFile reads the file in 16 KiB chunks into a
 * MessageDigest and hex-encodes the result with HexEncoder. verifyDigest then decrypts the
 * signature with a public key parsed once in the constructor and compares the result to that hex
 * text. Holder gives a shared instance built on first access. A missing file, a digest error, an
 * unloaded key or a cipher failure each lead to false.
 */
package com.qq.e.comm.managers.plugin;

import app.widget.core.StringDecoder;

import android.text.TextUtils;
import android.util.Base64;

import com.qq.e.comm.util.GDTLogger;

import java.io.File;
import java.io.FileInputStream;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class PluginSignatureVerifier {
    // Bytes of the cipher transformation name
    public static final byte[] EMPTY_BYTES = {};
    /**
     * True only when parsePublicKey succeeded in the constructor; the field is final, so a failed
     * load lasts for the instance's lifetime.
     */
    public final boolean keyLoaded;
    public PublicKey publicKey;

    public static final class Holder {
        public static final PluginSignatureVerifier INSTANCE = new PluginSignatureVerifier();
    }

    public PluginSignatureVerifier() {
        boolean z = false;
        try {
            // A parse error is swallowed, and the instance is still built, with keyLoaded false.
            this.publicKey = parsePublicKey(StringDecoder.decode(""));
            z = true;
        } catch (Throwable th) {
        }
        this.keyLoaded = z;
    }

    /**
     * Base64-decodes the text with default flags, wraps it as an X.509 key spec, and builds the
     * key with KeyFactory. Checked key errors and NullPointerException are rethrown as plain
     * Exceptions. Base64's IllegalArgumentException passes through unchanged.
     */
    public final PublicKey parsePublicKey(String str) throws Exception {
        try {
            byte[] decoded = Base64.decode(str, 0);
            return KeyFactory.getInstance(StringDecoder.decode("")).generatePublic(new X509EncodedKeySpec(decoded));
        } catch (NoSuchAlgorithmException e) {
            throw new Exception(StringDecoder.decode(""));
        } catch (InvalidKeySpecException e2) {
            throw new Exception(StringDecoder.decode(""));
        } catch (NullPointerException e3) {
            throw new Exception(StringDecoder.decode(""));
        }
    }

    public boolean verifyFile(String str, File file) {
        FileInputStream fileInputStream;
        String str2;
        if (file != null) {
            if (file.exists()) {
                if (file.exists()) {
                    fileInputStream = null;
                    try {
                        MessageDigest instance = MessageDigest.getInstance(StringDecoder.decode(""));
                        fileInputStream = new FileInputStream(file);
                        byte[] bArr = new byte[16384];
                        while (true) {
                            int read = fileInputStream.read(bArr);
                            if (read <= 0) {
                                break;
                            }
                            instance.update(bArr, 0, read);
                        }
                        // The digest is hex-encoded so it can be compared as text with the
                        // decrypted signature.
                        str2 = HexEncoder.toHexString(instance.digest());
                        try {
                            fileInputStream.close();
                        } catch (Exception e) {
                        }
                    } catch (Exception e2) {
                        // A read or digest error leaves an empty digest, which verifyDigest always
                        // rejects.
                        str2 = "";
                        if (fileInputStream != null) {
                            try {
                                fileInputStream.close();
                            } catch (Exception e3) {
                                return verifyDigest(str, str2);
                            }
                        }
                        return verifyDigest(str, str2);
                    } catch (Throwable th) {
                        // Errors that are not Exceptions close the stream and then propagate.
                        if (fileInputStream != null) {
                            try {
                                fileInputStream.close();
                            } catch (Exception e4) {
                            }
                        }
                        throw th;
                    }
                    return verifyDigest(str, str2);
                }
                str2 = "";
                return verifyDigest(str, str2);
            }
        }
        // A null or missing file fails without being read.
        return false;
    }

    /**
     * Decrypts the Base64 signature with the public key, turns the bytes into text, trims it, and
     * requires an exact, case-sensitive match with the hex digest in str2. For example, a digest
     * "ab12" matches decrypted text " ab12 " but not "AB12".
     */
    public boolean verifyDigest(String str, String str2) {
        boolean z = false;
        if (TextUtils.isEmpty(str2)) {
            return false;
        }
        // Without a usable public key no signature can be accepted
        if (!this.keyLoaded) {
            return false;
        }
        String str3;
        if (this.publicKey != null) {
            // This decode runs outside the try, so malformed Base64 throws to the caller instead
            // of returning false.
            byte[] decode = Base64.decode(str, 0);
            try {
                Cipher instance = Cipher.getInstance(new String(EMPTY_BYTES, StringDecoder.decode("")));
                // Mode 2 is Cipher.DECRYPT_MODE.
                instance.init(2, this.publicKey);
                str3 = new String(instance.doFinal(decode), StringDecoder.decode("")).trim();
            } catch (Throwable th) {
                GDTLogger.d(StringDecoder.decode(""));
                // A null result never equals the non-empty digest, so any cipher failure means
                // false.
                str3 = null;
            }
        } else {
            str3 = null;
        }
        if (str2.equals(str3)) {
            z = true;
        }
        GDTLogger.d(StringDecoder.decode("") + z + StringDecoder.decode("") + str2 + StringDecoder.decode("") + str3);
        return z;
    }
}
