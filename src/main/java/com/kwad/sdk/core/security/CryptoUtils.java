/*
 * Wraps a javax.crypto symmetric cipher and GZIP stream copying. DefaultRequestSecurity chains
 * them: gzipCompressBytes then encrypt for request bodies, and decrypt then gzipDecompressBytes
 * for responses. The byte-array helpers wrap the stream helpers in in-memory streams. Cipher
 * failures return an empty array, while GZIP failures throw IOException.
 */
package com.kwad.sdk.core.security;

import app.widget.core.StringDecoder;

import com.kwad.sdk.crash.utils.IoUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils {

    public static final Charset UTF_8 = Charset.forName(StringDecoder.decode(""));

    /**
     * The string key is turned into bytes as UTF-8 before it is used.
     */
    public static byte[] decrypt(String key, byte[] data) {
        return crypt(key.getBytes(UTF_8), data, Cipher.DECRYPT_MODE);
    }

    /**
     * Any failure, such as a bad key length or bad padding, is swallowed and gives a zero-length
     * array, so callers cannot tell a failure from empty output except by length.
     */
    public static byte[] crypt(byte[] key, byte[] data, int mode) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(key,StringDecoder.decode(""));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
            cipher.init(mode, skeySpec);
            return cipher.doFinal(data);
        } catch (Exception e) {
            return new byte[0];
        }
    }

    public static byte[] encrypt(byte[] key, byte[] data) {
        return crypt(key, data, Cipher.ENCRYPT_MODE);
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, then calls finish so the GZIP trailer is
     * written before the wrapper is closed.
     */
    public static void gzipCompress(final InputStream in, final OutputStream out) throws IOException {
        final GZIPOutputStream s = new GZIPOutputStream(out);
        try {
            final byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer, 0, buffer.length)) != -1) {
                s.write(buffer, 0, len);
            }
            s.finish();
            s.flush();
        } finally {
            IoUtils.closeQuietly(s);
        }
    }

    /**
     * The GZIPInputStream constructor reads the header before the try block, so empty or non-GZIP
     * input throws IOException straight to the caller.
     */
    public static void gzipDecompress(final InputStream in, final OutputStream out) throws IOException {
        final GZIPInputStream s = new GZIPInputStream(in);
        try {
            final byte[] buffer = new byte[1024];
            int len;
            while ((len = s.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            IoUtils.closeQuietly(s);
        }
    }

    public static byte[] gzipCompressBytes(final byte[] data) throws IOException {
        ByteArrayInputStream in = null;
        ByteArrayOutputStream out = null;
        byte[] ret = null;
        try {
            in = new ByteArrayInputStream(data);
            out = new ByteArrayOutputStream();
            // The compressed bytes are complete once gzipCompress returns because it calls finish,
            // so toByteArray can be taken before the streams are closed.
            gzipCompress(in, out);
            ret = out.toByteArray();
            out.flush();
            return ret;
        } finally {
            IoUtils.closeQuietly(out);
            IoUtils.closeQuietly(in);
        }
    }

    public static byte[] gzipDecompressBytes(final byte[] data) throws IOException {
        ByteArrayInputStream in = null;
        ByteArrayOutputStream out = null;
        byte[] ret = null;
        try {
            in = new ByteArrayInputStream(data);
            out = new ByteArrayOutputStream();
            // A zero-length input, such as the result of a failed decrypt, makes this throw
            // instead of returning an empty array.
            gzipDecompress(in, out);
            ret = out.toByteArray();
            out.flush();
            return ret;
        } finally {
            IoUtils.closeQuietly(out);
            IoUtils.closeQuietly(in);
        }
    }
}
