/*
 * Closes a Closeable that may be null and swallows any Throwable; IoUtils and WriteUtils call it
 * from their finally blocks.
 */
package com.bytedance.pangle.util;

import java.io.Closeable;

public final class CloseUtils {
    /** Closes quietly. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }
}
