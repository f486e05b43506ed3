/*
 * Process-wide singleton that wires up a Reporter, a Manager built on that same Reporter, and a
 * Config. Reporter.report hands each event to its Channel. The Channel appends it to the pending
 * list while holding the channel's lock, so concurrent reports are added one at a time.
 */
package app.widget.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's analytics: events are handed to the reporter's channel, which keeps them in order
 * until they are sent.
 */
public class AppAnalytics {
    public static final AppAnalytics instance = new AppAnalytics();
    public static String cachedToken;
    public Context context;

    public final Reporter reporter = new Reporter();
    /**
     * Must come after the reporter initializer: fields initialize top-down, so moving this line
     * above reporter would pass null to Manager.
     */
    public final Manager manager = new Manager(reporter);
    public final Config config = new Config();

    public static class Channel {
        /**
         * Only send adds to this list, and it does so while holding the Channel's monitor.
         */
        public final List<AnalyticsEvent> pending = new ArrayList<>();

        public synchronized void send(AnalyticsEvent event) {
            pending.add(event);
        }
    }

    public static class Reporter {
        public final Channel channel = new Channel();

        public void report(AnalyticsEvent event) {
            channel.send(event);
        }
    }

    public static class Manager {
        public final Reporter reporter;

        public Manager(Reporter reporter) {
            this.reporter = reporter;
        }
    }

    /** What the analytics service knows the app by ({@link Info#id}). */
    public static class Config {
        public final Info info = new Info();
    }

    public static class Info {
        public String id;
    }
}
