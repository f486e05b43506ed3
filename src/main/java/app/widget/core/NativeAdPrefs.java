/*
 * Opens a private SharedPreferences file and checks for keys after signing them with the given
 * cipher. The file name is hashed together with the cipher's raw key when one exists.
 */
package app.widget.core;

import android.content.Context;
import android.content.SharedPreferences;

public class NativeAdPrefs {

    public SharedPreferences prefs;
    public AesCipher config;

    public NativeAdPrefs(Context ctx, String prefsName, AesCipher cipher) {
        config = cipher;
        String finalName = prefsName;
        // With no raw key, or when hashing returns null, the plain prefsName is used.
        if (cipher.rawKey != null) {
            StringBuilder sb = StringBuilderUtil.startBuilder(prefsName).append(cipher.rawKey);
            String hashed = AppHelper.digestTextHex(sb.toString());
            if (hashed != null) {
                finalName = hashed;
            }
        }
        prefs = ctx.getSharedPreferences(finalName, 0);
    }

    /**
     * Returns false both when the signed key is absent and when signing throws.
     */
    public boolean hasKey(String key) {
        boolean found = false;
        try {
            String signedKey = config.sign(key);
            found = prefs.contains(signedKey);
        } catch (Exception ignored) {
        }
        return found;
    }
}
