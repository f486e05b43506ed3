/*
 * Timer task that adds its period to the tracker's lastActiveTime on each run; it stops only when
 * it is cancelled.
 */
package app.widget.core;

import java.util.TimerTask;

/**
 * Counts how long the app has stayed in the background: after its delay it adds its period to the
 * tracker's {@code lastActiveTime} on every tick, until the app comes to the front again.
 */
public class BackgroundTask extends TimerTask {

    public final ForegroundTracker tracker;
    public final int id;
    public final long delay;
    public final long period;

    /**
     * The delay and period are stored for the scheduler; run itself reads only period.
     */
    public BackgroundTask(ForegroundTracker tracker, int id, long delay, long period) {
        this.tracker = tracker;
        this.id = id;
        this.delay = delay;
        this.period = period;
    }

    @Override
    public void run() {
        // The field is updated without a lock, so reads from another thread may lag a tick behind.
        tracker.lastActiveTime += period;
    }
}
