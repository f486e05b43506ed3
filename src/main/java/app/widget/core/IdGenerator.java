/*
 * Each character is drawn on its own, uniformly from 62 letters and digits, with a SecureRandom,
 * so generate(8) has 62^8 possible results.
 */
package app.widget.core;

import java.security.SecureRandom;

/**
 * Random ids of letters and digits, for session ids and file names.
 */
public final class IdGenerator {
    private static final char[] CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    private static final SecureRandom RANDOM = new SecureRandom();

    private IdGenerator() {
    }

    /**
     * A length of 0 gives an empty string; a negative length makes the StringBuilder constructor
     * throw NegativeArraySizeException.
     */
    public static String generate(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(CHARS[RANDOM.nextInt(CHARS.length)]);
        }
        return builder.toString();
    }
}
