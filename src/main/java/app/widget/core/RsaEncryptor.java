/*
 * Decodes the Base64 key text into an X.509 RSA public key, then encrypts the string's bytes and
 * returns the raw cipher bytes.
 */
package app.widget.core;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/** Encrypts a request's session key with the server's RSA public key (Base64 X.509). */
public class RsaEncryptor {

    public static byte[] encryptWithPublicKey(String data, String publicKey) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // PKCS#1 v1.5 padding caps input at the key size minus 11 bytes, for example 245 bytes
        // with a 2048-bit key. Longer input makes doFinal throw.
        return cipher.doFinal(data.getBytes());
    }
}
