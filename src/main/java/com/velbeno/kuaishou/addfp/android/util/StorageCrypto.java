package com.velbeno.kuaishou.addfp.android.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the stored fingerprint records (AES with the caller's key) and says where the shared copy lives.
 */
public class StorageCrypto {
    public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        return run(Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
        return run(Cipher.DECRYPT_MODE, data, key);
    }

    private static byte[] run(int mode, byte[] data, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(data);
    }

    /** The app's own files folder, or else the shared external storage that other apps can read too. */
    public static File getStorageDirectory(Context context, boolean appPrivate) {
        return appPrivate ? context.getFilesDir() : Environment.getExternalStorageDirectory();
    }
}
