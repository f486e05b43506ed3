/*
 * Binds a logger implementation lazily on first lookup and hands out loggers from whichever
 * provider the binding settled on. getProvider() runs initialize() once under the class lock.
 * While that runs, lookups go to the registry, which keeps delegating loggers and queues their
 * events. On success, initialize() points every registered logger at the bound implementation,
 * replays the queued events and empties the registry. A NoClassDefFoundError with a matching
 * message switches to the no-op fallback instead, and other failures leave the factory failed.
 */
package app.widget.core;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

public final class LoggerFactory {

    // 0 = not initialized, 1 = initializing, 2 = failed, 3 = bound, 4 = no-op fallback
    public static volatile int initState;
    /**
     * Serves lookups while binding is in progress; its loggers and queue are emptied once binding
     * succeeds.
     */
    public static SessionProvider registry;
    /**
     * Returned only in state 4.
     */
    public static DefaultProvider fallback;

    /**
     * The name of the class-path resource that findResources() searches for; more than one match
     * is printed by logResources().
     */
    public static String resourceName;
    public static final String[] allowedPrefixes;
    public static final String configKey;
    public static final String errorMessage;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");

        errorMessage = StringDecoder.decode("");
        StringDecoder.decode("");

        configKey = StringDecoder.decode("");
        initState = 0;
        registry = new SessionProvider();
        fallback = new DefaultProvider();

        String sdkKey = StderrReporter.getSystemProperty(StringDecoder.decode(""));
        if (sdkKey != null) {
            sdkKey.equalsIgnoreCase(StringDecoder.decode(""));
        }

        // The accepted prefixes for ImplRegistry.tag. After a successful bind, initialize() logs a
        // notice when the tag starts with none of them.
        allowedPrefixes = new String[]{StringDecoder.decode(""), StringDecoder.decode("")};
        resourceName = StringDecoder.decode("");
    }

    /**
     * During initialization this returns whatever the registry creates. Afterwards it returns the
     * logger from the bound or fallback provider.
     */
    public static AppLogger lookup(String tag) {
        ViewFactory logger = getProvider();
        return logger.create(tag);
    }

    public static void refreshBindings() {
        synchronized (registry) {
            registry.enabled = true;

            // The values are copied first, then lookup() runs again for each name. Because
            // initState is already 3 at that point, each lookup returns the bound implementation's
            // logger.
            for (DelegatingLogger logger : new ArrayList<>(registry.loggers.values())) {
                logger.delegate = LoggerFactory.lookup(logger.name);
            }
        }
    }

    public static void reportDuplicates(Set<URL> set) {
        // Null and single-entry sets print nothing; two or more URLs produce one info line naming
        // the implementation.
        if (set != null && set.size() > 1) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode("")).append(ImplRegistry.implName).append(StringDecoder.decode(""));
            StderrReporter.logInfo(builder.toString());
        }
    }

    public static Set<URL> findResources() {
        Set<URL> set = new LinkedHashSet<>();

        try {
            ClassLoader loader = LoggerFactory.class.getClassLoader();
            // A null class loader means the bootstrap loader, so the system resources are searched
            // instead.
            Enumeration<URL> resources = loader == null ? ClassLoader.getSystemResources(resourceName) : loader.getResources(resourceName);

            while (resources.hasMoreElements()) {
                URL url = resources.nextElement();
                set.add(url);
            }
        } catch (IOException e) {
            // An I/O failure is logged, and the URLs gathered so far are returned; the result is
            // never null.
            StderrReporter.logError(StringDecoder.decode(""), e);
        }
        return set;
    }

    public static void dispatchPending() {
        LinkedBlockingQueue<Event> queue = registry.queue;
        // The size is taken before draining and used only in the notice, so events queued during
        // the replay are not counted in it.
        int size = queue.size();
        final int maxEvents = 128;
        ArrayList<Event> res = new ArrayList<>(maxEvents);
        int eventCount = 0;

        // Events drain in batches of at most 128 into one reused list until a drain moves nothing.
        // For example, 300 queued events replay as 128, 128 and 44.
        while (queue.drainTo(res, maxEvents) != 0) {
            for (Event event : res) {
                if (event != null) {
                    DelegatingLogger logger = event.logger;
                    String name = logger.name;
                    // A logger whose delegate is still null aborts the replay with an exception.
                    if (logger.delegate == null) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    } else if (!(logger.delegate instanceof NoOpLogger)) {
                        if (logger.isCapabilityAvailable()) {
                            if (logger.isCapabilityAvailable()) {
                                try {
                                    // The event is delivered by reflection through
                                    // capabilityMethod. Reflection failures are ignored, so one
                                    // bad event does not stop the replay.
                                    logger.capabilityMethod.invoke(logger.delegate, event);
                                } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                                }
                            }
                        } else {
                            // Without the capability, only the logger's name is printed, and the
                            // event itself is not delivered.
                            StderrReporter.logInfo(name);
                        }
                    }
                }

                // Warn only once, for the first replayed event
                if (eventCount++ == 0) {
                    if (event.logger.isCapabilityAvailable()) {
                        StderrReporter.logInfo(StringDecoder.decode("") + size + StringDecoder.decode(""));
                        StderrReporter.logInfo(StringDecoder.decode(""));
                        StderrReporter.logInfo(StringDecoder.decode(""));
                    } else if (!(event.logger.delegate instanceof NoOpLogger)) {
                        StderrReporter.logInfo(StringDecoder.decode(""));
                        StderrReporter.logInfo(StringDecoder.decode(""));
                        StderrReporter.logInfo(StringDecoder.decode(""));
                        StderrReporter.logInfo(StringDecoder.decode(""));
                        StderrReporter.logInfo(StringDecoder.decode(""));
                    }
                }
            }
            // Clearing the list lets drainTo refill it from the start for the next batch.
            res.clear();
        }

    }

    public static ViewFactory getProvider() {
        // Double-checked initialization: the volatile read skips the lock once initialized, and
        // the second check inside the lock keeps two threads from both initializing.
        if (initState == 0) {
            synchronized (LoggerFactory.class) {
                if (initState == 0) {
                    // The state is set to 1 before initialize() runs. A lookup made on this same
                    // thread during binding re-enters the lock, finds 1 and gets the registry
                    // instead of recursing.
                    initState = 1;
                    initialize();
                }
            }
        }
        // Once the state is 2, every later call throws, because initialization only starts from
        // state 0 and is never retried.
        switch (initState) {
            case 1:
                return registry;
            case 2:
                throw new IllegalStateException(errorMessage);
            case 3:
                return ImplRegistry.INSTANCE.impl;
            case 4:
                return fallback;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    public static final void initialize() {
        Set<URL> resources = null;

        try {
            // When the property is flagged, the resource scan is skipped and resources stays null,
            // which reportDuplicates accepts.
            if (!isFlagged()) {
                resources = findResources();
                logResources(resources);
            }

            // Touching the registry forces its class to load; failures land in the catches below
            ImplRegistry binder = ImplRegistry.INSTANCE;
            // The state must be 3 before refreshBindings(), because that method's lookups go
            // through getProvider().
            initState = 3;
            reportDuplicates(resources);
            refreshBindings();
            dispatchPending();
            // These are emptied after the replay, so the registry keeps no references once the
            // bound implementation serves lookups.
            registry.loggers.clear();
            registry.queue.clear();

        } catch (NoClassDefFoundError e) {
            String message = e.getMessage();
            // A null message, or one matching neither name, is fatal: the state becomes 2 and the
            // error is rethrown.
            if (message == null || !message.contains(StringDecoder.decode("")) && !message.contains(StringDecoder.decode(""))) {
                initState = 2;
                StderrReporter.logError(StringDecoder.decode(""), e);
                throw e;
            }
            // Otherwise binding falls back to the no-op provider without throwing.
            initState = 4;
            StderrReporter.logInfo(StringDecoder.decode(""));
            StderrReporter.logInfo(StringDecoder.decode(""));
            StderrReporter.logInfo(StringDecoder.decode(""));
        } catch (NoSuchMethodError e) {
            String message = e.getMessage();
            // NoSuchMethodError is always rethrown. Only a matching message also marks the state
            // failed; otherwise it stays at 1.
            if (message != null && message.contains(StringDecoder.decode(""))) {
                initState = 2;
                StderrReporter.logInfo(StringDecoder.decode(""));
                StderrReporter.logInfo(StringDecoder.decode(""));
                StderrReporter.logInfo(StringDecoder.decode(""));
            }

            throw e;
        } catch (Exception e) {
            // Any other exception fails the binding and is wrapped in an IllegalStateException
            // that keeps the cause.
            initState = 2;
            StderrReporter.logError(StringDecoder.decode(""), e);
            throw new IllegalStateException(StringDecoder.decode(""), e);
        }

        // The prefix check runs only after a successful bind, and any problem reading the tag is
        // logged rather than thrown.
        if (initState == 3) {
            try {
                String nativeImpl = ImplRegistry.tag;

                boolean matched = false;
                String[] prefixes = allowedPrefixes;
                for (String prefix : prefixes) {
                    // The loop continues after a match; any one matching prefix is enough.
                    if (nativeImpl.startsWith(prefix)) {
                        matched = true;
                    }
                }

                if (!matched) {
                    StderrReporter.logInfo(StringDecoder.decode("") + nativeImpl + StringDecoder.decode("") + Arrays.asList(allowedPrefixes).toString());
                    StderrReporter.logInfo(StringDecoder.decode(""));
                }
            } catch (NoSuchFieldError e) {
            } catch (Throwable e) {
                StderrReporter.logError(StringDecoder.decode(""), e);
            }
        }

    }

    public static void logResources(Set<URL> resources) {
        // Only sets of two or more URLs are printed, each on its own line between two fixed lines.
        if (resources.size() > 1) {
            StderrReporter.logInfo(StringDecoder.decode(""));

            for (URL resource : resources) {
                StderrReporter.logInfo(StringDecoder.decode("") + resource + StringDecoder.decode(""));
            }

            StderrReporter.logInfo(StringDecoder.decode(""));
        }

    }

    public static boolean isFlagged() {
        // A missing property means not flagged. Otherwise the value is lowercased before the
        // substring test.
        String property = StderrReporter.getSystemProperty(configKey);
        if (property == null) {
            return false;
        } else {
            String lowered = property.toLowerCase();
            return lowered.contains(StringDecoder.decode(""));
        }
    }
}
