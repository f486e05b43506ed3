/*
 * Up to 1000 key-to-hash pairs stay in an LruCache so repeated keys skip hashing. A miss feeds the
 * key into a fresh SHA-256 digest and hex-encodes its 32 bytes into 64 characters.
 */
package app.widget.core;

import android.util.LruCache;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Turns a cache key into a file-name-safe text: the hex SHA-256 of the key's digest input, remembered for recent keys. */
public class SafeKeyGenerator {
    private final LruCache<CacheKeyBase, String> loadIdToSafeHash = new LruCache<>(1000);

    public String getSafeKey(CacheKeyBase key) {
        String safeKey;
        // The lock covers only the lookup and the store, so two threads that miss on the same key
        // both hash it and both put the same text.
        synchronized (loadIdToSafeHash) {
            safeKey = loadIdToSafeHash.get(key);
        }
        if (safeKey == null) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                key.updateDigest(messageDigest);
                StringBuilder hex = new StringBuilder();
                for (byte b : messageDigest.digest()) {
                    // %02x pads small bytes and prints negative ones unsigned: 10 gives 0a and -1
                    // gives ff.
                    hex.append(String.format("%02x", b));
                }
                safeKey = hex.toString();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
            synchronized (loadIdToSafeHash) {
                loadIdToSafeHash.put(key, safeKey);
            }
        }
        return safeKey;
    }
}
