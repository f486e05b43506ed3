/*
 * Static-only helper with a private constructor; each call writes two preference values.
 */
package app.widget.core;

/**
 * Lifts the ad lock of a widget config once its reward ad has played: the config is marked unlocked
 * and one more of the day's ad unlocks is counted.
 */
public final class ConfigRemover {

    private ConfigRemover() {
    }

    public static void remove(String configId) {
        AppHelper.putBooleanPref(StringDecoder.decode("") + configId, true);
        // The count is read with 0 as the default, so the first unlock stores 1.
        AppHelper.putIntPref(StringDecoder.decode(""), AppHelper.getIntPref(StringDecoder.decode(""), 0) + 1);
    }
}
