/*
 * Static pass-through: decode returns the same reference it receives, null included, and the class
 * has no instances.
 */
package app.widget.core;

/** Kin of {@link StringDecoder}: hands its argument back as it is, no string is decoded here. */
public final class StringDecryptor {
    private StringDecryptor() {
    }

    public static String decode(String s) {
        return s;
    }
}
