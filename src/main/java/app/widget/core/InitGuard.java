package app.widget.core;

/**
 * Makes sure the download engine has the application context before it starts work.
 */
public final class InitGuard {

    public static void ensureInit() {
        if (Logger5.appContext == null) {
            Logger5.appContext = AppInitializer.Holder.INSTANCE.application;
        }
        if (Logger5.appContext == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }
}
