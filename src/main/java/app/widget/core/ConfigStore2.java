/*
 * Every member is static, so this state is shared by the whole process. The listener map is
 * concurrent, but the two flags are plain fields with no synchronisation.
 */
package app.widget.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The payment module's session state: the listeners on the user's session (each under its key) and
 * the flags of this run (the sale dialog shown, limit mode).
 */
public final class ConfigStore2 {

    public static final Map<String, Lifecycle> listeners = new ConcurrentHashMap<>();
    public static boolean saleDialogShown;
    public static boolean limitMode;

    /**
     * Registers listener under key. A second call with the same key replaces the earlier listener.
     */
    public static void dispatchEvent(String key, Lifecycle listener) {
        listeners.put(key, listener);
    }

    public static void remove(String key) {
        listeners.remove(key);
    }

    /** The signed-in user was cleared: each listener starts over. */
    public static void reset() {
        // The sale-dialog flag is cleared before the listeners restart, so a listener that checks
        // it during start sees false. limitMode is left unchanged.
        saleDialogShown = false;
        for (Lifecycle listener : listeners.values()) {
            listener.start();
        }
    }

    public static boolean isSaleDialogShown() {
        return saleDialogShown;
    }

    public static void setSaleDialogShown(boolean shown) {
        saleDialogShown = shown;
    }

    public static boolean isLimitMode() {
        return limitMode;
    }
}
