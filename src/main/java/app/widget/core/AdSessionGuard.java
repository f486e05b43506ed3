/*
 * Holds the app for an ad session, and a log that stays null until assigned.
 */
package app.widget.core;

import java.io.Flushable;

public final class AdSessionGuard implements AdSessionState {
    public final AppInitializer app;
    /** The session's log, written out by {@link FlushTask}; nothing sets it yet. */
    public Flushable logger;

    public AdSessionGuard(AppInitializer app) {
        this.app = app;
    }
}
