package app.widget.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Helpers of the video cache. */
public final class BufferFiller {
    private BufferFiller() {
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
