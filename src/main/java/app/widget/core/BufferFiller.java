/*
 * Static helpers of the video cache: an MD5 hex name for a text, a content type guessed from the
 * url's extension, url encoding and decoding, and an argument check for buffer reads.
 */
package app.widget.core;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Helpers of the video cache. */
public final class BufferFiller {
    private BufferFiller() {
    }

    public static String md5(String text) {
        try {
            // getBytes() uses the platform's default charset, so the same text can hash
            // differently where that charset differs.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Two lower-case hex digits per byte, so the 16-byte digest becomes a 32-character
                // string.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // A missing MD5 provider becomes an unchecked exception rather than a checked one.
            throw new IllegalStateException(e);
        }
    }

    /** The content type the url's file extension stands for, or null. */
    public static String guessMimeType(String url) {
        MimeTypeMap mimeTypes = MimeTypeMap.getSingleton();
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        // For a url ending in "/clip.mp4" the extension is "mp4" and the map is asked for its
        // type; a url with no extension gives null without a lookup.
        return TextUtils.isEmpty(extension) ? null : mimeTypes.getMimeTypeFromExtension(extension);
    }

    /** The url as one path segment of the proxy's address. */
    public static String encodeUrl(String url) {
        try {
            // Form encoding turns '/' and ':' into %-escapes and spaces into '+', so the whole url
            // fits in a single path segment.
            return URLEncoder.encode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reverses encodeUrl; a '+' in the input decodes to a space.
     */
    public static String decodeUrl(String url) {
        try {
            return URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Fails unless {@code length} bytes from {@code offset} fit in the buffer. */
    public static void checkBuffer(byte[] buffer, long offset, int length) {
        if (buffer == null) {
            throw new NullPointerException();
        }
        // length is compared with the whole buffer size, and offset is only required to be
        // non-negative.
        if (offset < 0 || length < 0 || length > buffer.length) {
            throw new IllegalArgumentException();
        }
    }
}
