package com.ss.android.socialbase.downloader.sql;

import java.util.ArrayList;
import java.util.List;

/**
 * Samples of how far a download had got at given times (milliseconds), and the speed between two times.
 */
public class ProgressTracker {

    public final List<long[]> samples = new ArrayList<>();

    public synchronized void addSample(long offset, long timeMillis) {
        samples.add(new long[]{offset, timeMillis});
    }

    /** Bytes a second between the last samples taken at or before {@code fromMillis} and {@code toMillis}; -1 when unknown. */
    public synchronized long getSpeed(long fromMillis, long toMillis) {
        long[] from = null;
        long[] to = null;
        for (long[] sample : samples) {
            if (sample[1] <= fromMillis) {
                from = sample;
            }
            if (sample[1] <= toMillis) {
                to = sample;
            }
        }
        if (from == null || to == null || to[1] <= from[1]) {
            return -1;
        }
        return (to[0] - from[0]) * 1000L / (to[1] - from[1]);
    }
}
