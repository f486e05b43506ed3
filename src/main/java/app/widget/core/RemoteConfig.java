/*
 * Holds one shared instance whose httpsEnabled flag starts false and can be set by any caller.
 */
package app.widget.core;

/** Settings of the plugin fetch: whether it goes through the signed HTTPS request. */
public final class RemoteConfig {
    private static final RemoteConfig instance = new RemoteConfig();

    public boolean httpsEnabled;

    public static RemoteConfig getInstance() {
        return instance;
    }
}
