/*
 * Process-wide singleton that keeps tasks in a concurrent map keyed by tag; getInstance creates it
 * lazily with double-checked locking.
 */
package app.widget.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SessionRegistry {
    public static final String TAG = StringDecoder.decode("");
    /**
     * volatile is needed for double-checked locking, so that other threads never see a partly
     * constructed instance.
     */
    public static volatile SessionRegistry instance;
    public Map<String, AbstractTask> entries = new ConcurrentHashMap<String, AbstractTask>(30);

    public void unregister(AbstractTask task) {
        // Removal goes by tag alone, so whatever task is stored under that tag is removed; the
        // debug line is logged only when an entry was actually removed.
        if (entries.remove(task.tag) != null) {
            DownloadLogger.debug(TAG, StringDecoder.decode(""), task.tag, entries.size());
        }
    }

    public static SessionRegistry getInstance() {
        if (instance == null) {
            synchronized (SessionRegistry.class) {
                if (instance == null) {
                    instance = new SessionRegistry();
                }
            }
        }
        return instance;
    }

}
