/*
 * Receives ForegroundTracker callbacks and only writes debug logs: onForeground logs the activity
 * that came to the front, and onBackground logs a fixed message.
 */
package app.widget.core;

import android.app.Activity;
import android.app.Application;

/**
 * The app's own listener on {@link ForegroundTracker}: notes each move between front and background.
 */
public class AppForegroundListener implements ForegroundTracker.Listener {

    public final Application application;

    public AppForegroundListener(Application application) {
        this.application = application;
    }

    @Override
    public void onForeground(Activity activity) {
        AppLog2.logDebug(StringDecoder.decode("") + activity);
    }

    @Override
    public void onBackground() {
        AppLog2.logDebug(StringDecoder.decode(""));
    }
}
