/*
 * One count-down for CountDownManager: an id that keys it, total time and tick interval in
 * milliseconds, and the tick and finish calls subclasses implement.
 */
package app.widget.core;

/**
 * A count-down that {@link CountDownManager} runs under its id: ticks every interval until the
 * time is up, then finishes.
 */
public abstract class CountDownBase {
    public final int id;
    public final long millisInFuture;
    public final long countDownInterval;

    public CountDownBase(int id, long millisInFuture, int countDownInterval) {
        this.id = id;
        this.millisInFuture = millisInFuture;
        // The int interval is widened to long to match CountDownTimer.
        this.countDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
