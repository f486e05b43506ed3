/*
 * Writes a text's UTF-8 bytes into the application's cache directory, under the lowercase hex MD5
 * of those bytes, and returns the file's path.
 */
package app.widget.core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Puts a text into a cache file named by its MD5 hash, so that an upload can send it as a file.
 */
public final class Hasher {

    /** Returns the path of the cache file holding the text, or null when it cannot be written. */
    public static String hash(String text) {
        // The same bytes are both hashed and written, so equal texts always map to the same file,
        // which is overwritten.
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        StringBuilder name = new StringBuilder();
        try {
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                // Two hex digits per byte give a 32-character name.
                name.append(String.format("%02x", b));
            }
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so its absence is treated as a broken state
            // rather than a normal failure.
            throw new IllegalStateException(e);
        }
        File file = new File(AppInitializer.Holder.INSTANCE.application.getCacheDir(), name.toString());
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write prints the error and returns null, so callers must check the result.
            return null;
        }
        return file.getAbsolutePath();
    }
}
