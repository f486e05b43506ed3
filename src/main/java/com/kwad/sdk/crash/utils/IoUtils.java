/*
 * Both helpers skip null and swallow any Throwable, runtime errors included, so they can run in
 * finally blocks without replacing an exception already in flight.
 */
package com.kwad.sdk.crash.utils;

import java.io.Closeable;
import java.net.HttpURLConnection;

// Closing that never throws.
public final class IoUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }

    public static void disconnectQuietly(HttpURLConnection connection) {
        if (connection != null) {
            try {
                connection.disconnect();
            } catch (Throwable ignored) {
            }
        }
    }
}
