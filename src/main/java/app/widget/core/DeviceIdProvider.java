/*
 * A lazily created singleton that picks up the application context from AppInitializer once it
 * exists. It hands out a random UUID stored in the device_id preferences, so the id stays the same
 * across launches.
 */
package app.widget.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** The application context and this install's lasting device id (utdid), kept in the preferences. */
public class DeviceIdProvider {
    private static DeviceIdProvider instance;

    public Context appContext;

    public static synchronized DeviceIdProvider getInstance() {
        if (instance == null) {
            instance = new DeviceIdProvider();
        }
        // Retried on every getInstance until a context is found, so an instance made before the
        // app was set up gets its context later.
        if (instance.appContext == null && AppInitializer.Holder.INSTANCE.application != null) {
            instance.appContext = AppInitializer.Holder.INSTANCE.getContext();
        }
        return instance;
    }

    public synchronized String getUtdid() {
        SharedPreferences prefs = appContext.getSharedPreferences("device_id", Context.MODE_PRIVATE);
        String utdid = prefs.getString("utdid", null);
        // The first call on an install creates and saves the id. apply writes in the background,
        // but the in-memory preferences return the id at once.
        if (utdid == null) {
            utdid = UUID.randomUUID().toString();
            prefs.edit().putString("utdid", utdid).apply();
        }
        return utdid;
    }
}
