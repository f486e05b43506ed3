package app.widget.core;

public final class AdSessionGuard implements AdSessionState {
    public final AppInitializer app;

    public AdSessionGuard(AppInitializer app) {
        this.app = app;
    }
}
