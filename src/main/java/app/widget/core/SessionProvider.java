/*
 * Hands out one DelegatingLogger per tag, all sharing one event queue. create is synchronized, so
 * concurrent callers with the same tag get the same logger.
 */
package app.widget.core;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public class SessionProvider implements ViewFactory {
    public boolean enabled = false;
    public final Map<String, DelegatingLogger> loggers = new HashMap<>();
    public final LinkedBlockingQueue<Event> queue = new LinkedBlockingQueue<>();

    @Override
    public synchronized AppLogger create(String tag) {
        DelegatingLogger logger = loggers.get(tag);
        if (logger == null) {
            // enabled is read only when a logger is first made, so later changes don't reach
            // loggers already cached.
            logger = new DelegatingLogger(tag, queue, enabled);
            loggers.put(tag, logger);
        }
        return logger;
    }
}
