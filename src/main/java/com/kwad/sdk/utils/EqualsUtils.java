/*
 * Null-safe equality through a's equals, and an emptiness test that also rejects the literal text
 * null.
 */
package com.kwad.sdk.utils;

import android.text.TextUtils;

public final class EqualsUtils {

    public static boolean isEquals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    // True for null, "" and the text "null".
    public static boolean isNullString(String s) {
        return TextUtils.isEmpty(s) || "null".equals(s);
    }
}
