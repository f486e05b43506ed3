/*
 * Decides the server environment from a marker file under external storage.
 */
package app.widget.core;

import android.os.Environment;

import java.io.File;

/**
 * Which server the app talks to: the debug server only while the debug-server marker file exists on
 * external storage.
 */
public final class EnvConfig {

    public static boolean isDebugServer() {
        try {
            // The marker must be a regular file, not a folder, and any exception counts as not
            // debug.
            return new File(Environment.getExternalStorageDirectory(), StringDecoder.decode("")).isFile();
        } catch (Exception e) {
            return false;
        }
    }
}
