/*
 * Returns the same value for every index; the index argument is never read.
 */
package com.kwad.sdk.utils;

// The SDK's app keys by index. They are hidden strings that nothing here holds, so each reads empty
// and the callers take their own path for a missing key.
public final class KeyUtils {

    public static String getKey(int index) {
        return "";
    }
}
