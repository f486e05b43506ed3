/*
 * Formats with String.format, which uses the default locale for numbers.
 */
package com.kwad.sdk.utils;

public final class StringUtil {
    public static String format(String format, Object... args) {
        return String.format(format, args);
    }
}
