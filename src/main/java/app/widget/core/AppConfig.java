/*
 * Defines the allowed range of concurrent downloads, 1 to 12, with a shared default of 3.
 */
package app.widget.core;

/**
 * Limits of the download engine: how many downloads run at once.
 */
public final class AppConfig {
    public static final int MIN_SIZE = 1;
    public static final int MAX_SIZE = 12;
    private static final AppConfig DEFAULT = new AppConfig(3);

    public final int defaultSize;

    public AppConfig(int defaultSize) {
        this.defaultSize = defaultSize;
    }

    public static AppConfig getDefault() {
        return DEFAULT;
    }

    /** Brings a configured count into the allowed range. */
    public static int resolveSize(Integer size) {
        if (size == null) {
            return DEFAULT.defaultSize;
        }
        // Clamps into MIN_SIZE..MAX_SIZE: 0 or -5 become 1, 20 becomes 12 and 7 stays 7. A null
        // count falls back to the default 3.
        return Math.max(MIN_SIZE, Math.min(MAX_SIZE, size));
    }
}
