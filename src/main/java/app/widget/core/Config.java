package app.widget.core;

/**
 * Singleton subclass of {@link BaseConfig2}, reached through {@link Holder#instance}.
 */
public class Config extends BaseConfig2 {
    private Config() {
    }

    /**
     * Lazy holder singleton that initialises the {@link Config} on first access.
     * <p>
     * Uses the static inner-class lazy-init-on-first-reference pattern.
     */
    public static class Holder {
        public static final Config instance = new Config();
    }
}
