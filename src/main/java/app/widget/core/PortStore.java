/*
 * Writes a port number into the private "local_proxy" preferences under the caller's key,
 * asynchronously via apply.
 */
package app.widget.core;

import android.content.Context;

/**
 * Keeps the port a local server listens on, in the app's preferences under the given key.
 */
public class PortStore {

    public static void savePort(String key, int port) {
        Context context = AppInitializer.Holder.INSTANCE.getContext();
        // Before the app context is set, the port is silently not saved.
        if (context != null) {
            context.getSharedPreferences("local_proxy", Context.MODE_PRIVATE)
                    .edit().putInt(key, port).apply();
        }
    }
}
