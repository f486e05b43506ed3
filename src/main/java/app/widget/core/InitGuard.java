/*
 * Call ensureInit before download work. It fills a missing appContext from the application held by
 * AppInitializer, and throws IllegalStateException if both are null.
 */
package app.widget.core;

/**
 * Makes sure the download engine has the application context before it starts work.
 */
public final class InitGuard {

    public static void ensureInit() {
        if (CommonUtils.appContext == null) {
            CommonUtils.appContext = AppInitializer.Holder.INSTANCE.application;
        }
        if (CommonUtils.appContext == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
    }
}
