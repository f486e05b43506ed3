/*
 * A single shared instance. implName gives the logger class by name, and impl makes a new
 * AndroidLogger on every create call, so loggers are not cached here.
 */
package app.widget.core;

/** The binding LoggerFactory looks for: its loggers write to Android's log under their tag. */
public final class ImplRegistry {

    public static final ImplRegistry INSTANCE = new ImplRegistry();

    public static final String implName = AndroidLogger.class.getName();

    public static final String tag = StringDecoder.decode("");

    public final ViewFactory impl = new ViewFactory() {
        @Override
        public AppLogger create(String name) {
            return new AndroidLogger(name);
        }
    };

    private ImplRegistry() {
    }
}
