/*
 * start launches one daemon thread that runs watch forever. Each round posts a probe to the main
 * looper and sleeps one threshold. If the probe has not run by then, the round samples the main
 * thread's stack, waits for the probe, and logs the event. Each round uses its own AtomicLong, so
 * a late probe only marks its own round.
 */
package com.kwad.sdk.crash.online.monitor.block;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.crash.online.monitor.config.MonitorRule;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

// Watches the main thread: a task posted to it that has not run within the rule's threshold
// (seconds) is a block, logged with the main thread's stack as a BlockEvent.
public final class BlockMonitor {
    public static final String TAG = "BlockMonitor";
    /**
     * The first accepted start sets this; later calls that see it return without starting another
     * thread.
     */
    public static volatile boolean sStarted;

    public static void start(MonitorRule rule) {
        if (rule == null || !rule.isBlockMonitorEnabled() || rule.threshold <= 0 || sStarted) {
            return;
        }
        sStarted = true;
        // The rule gives seconds, so a threshold of 2 becomes 2000 ms; this value is both the
        // probe wait and the base of the poll step.
        final long thresholdMs = rule.threshold * 1000L;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                watch(thresholdMs);
            }
        }, TAG);
        thread.setDaemon(true);
        thread.start();
    }

    static void watch(long thresholdMs) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        while (true) {
            final AtomicLong ranAt = new AtomicLong();
            final long postedAt = SystemClock.uptimeMillis();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ranAt.set(SystemClock.uptimeMillis());
                }
            });
            SystemClock.sleep(thresholdMs);
            // The value is still zero when the main thread has not reached the probe within one
            // threshold.
            if (ranAt.get() == 0L) {
                BlockEvent event = new BlockEvent();
                event.blockTimeThreshold = thresholdMs;
                event.blockLoopInterval = thresholdMs;
                event.stackTraceSample = new ArrayList<>();
                BlockEvent.BlockStackItem item = new BlockEvent.BlockStackItem();
                item.timestamp = System.currentTimeMillis();
                // The stack is taken before waiting, while the block is still going on, so it
                // shows where the main thread is stuck.
                item.stackTrace = stackOf(Looper.getMainLooper().getThread());
                event.stackTraceSample.add(item);
                while (ranAt.get() == 0L) {
                    // Polls every fifth of the threshold plus 1 ms, e.g. 401 ms for a 2000 ms
                    // threshold.
                    SystemClock.sleep(thresholdMs / 5 + 1);
                }
                // Counted from the moment of posting, e.g. posted at 10000 and run at 13500 gives
                // 3500 ms.
                event.blockDuration = ranAt.get() - postedAt;
                item.blockTime = event.blockDuration;
                Logger2.w(TAG, event.toJson().toString());
            }
        }
    }

    /**
     * One frame per line in stack order, each ending with a newline; an empty stack gives an empty
     * string.
     */
    static String stackOf(Thread thread) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement element : thread.getStackTrace()) {
            sb.append(element).append('\n');
        }
        return sb.toString();
    }
}
