/*
 * Forwards each line from the HTTP logging interceptor to the app log under the client's tag, and
 * drops lines while enabled is false.
 */
package app.widget.core;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The HTTP client's log switch: hands OkHttp's log lines to {@link LogManager} while enabled.
 */
public class LogSwitch implements HttpLoggingInterceptor.Logger {
    /**
     * The field is public and mutable, so logging can be switched at runtime without rebuilding
     * the interceptor.
     */
    public boolean enabled;

    public LogSwitch(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void log(String message) {
        if (enabled) {
            LogManager.debug(HttpClientManager.TAG, message);
        }
    }
}
