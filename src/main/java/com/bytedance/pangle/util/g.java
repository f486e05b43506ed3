package com.bytedance.pangle.util;

import java.io.Closeable;

public final class g {
    /** Closes quietly. */
    public static void a(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }
}
