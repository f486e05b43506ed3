/*
 * Stores the application context in a static field; the field stays null until init runs, so init
 * must come before any read.
 */
package app.widget.core;

import android.app.Application;
import android.content.Context;

/**
 * Hands the application to the download code, which runs on its context.
 */
public final class PlatformInit {

    public static Context context;

    public static void init(Application application) {
        context = application.getApplicationContext();
    }
}
