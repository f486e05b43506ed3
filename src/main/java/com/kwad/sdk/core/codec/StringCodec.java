/*
 * getDecoder always returns the same Decoder instance, which holds no state. Malformed Base64
 * makes android's Base64.decode throw IllegalArgumentException.
 */
package com.kwad.sdk.core.codec;

import android.util.Base64;

// Base64 text to bytes.
public final class StringCodec {
    private static final Decoder DECODER = new Decoder();

    public static Decoder getDecoder() {
        return DECODER;
    }

    public static final class Decoder {
        public byte[] decode(String text) {
            return Base64.decode(text, Base64.DEFAULT);
        }
    }
}
