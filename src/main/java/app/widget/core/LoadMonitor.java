/*
 * Keeps a running load value in an AtomicLong beside a mutable pair of low and high bounds.
 * Nothing in this class compares the two.
 */
package app.widget.core;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The current {@link #load} of the transfers and the {@link Thresholds} above which it counts as high.
 */
public class LoadMonitor {
    public final AtomicLong load = new AtomicLong();
    public Thresholds thresholds;

    public static class Thresholds {
        public long low;
        public long high;
    }
}
