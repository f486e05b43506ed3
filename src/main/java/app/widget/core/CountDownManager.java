/*
 * Keeps one Android CountDownTimer per count-down id in a SparseArray, shared through the single
 * Holder instance.
 */
package app.widget.core;

import android.os.CountDownTimer;
import android.util.SparseArray;

/**
 * Runs count-downs by id on the main thread; starting one under a running id replaces it.
 */
public class CountDownManager {
    public final SparseArray<CountDownTimer> timers = new SparseArray<>();

    public static class Holder {
        public static final CountDownManager INSTANCE = new CountDownManager();
    }

    public void start(final CountDownBase countDown) {
        // A running timer with the same id is cancelled first, so it never reaches onFinish.
        cancel(countDown.id);
        CountDownTimer timer = new CountDownTimer(countDown.millisInFuture, countDown.countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                countDown.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Removed before onFinish runs, so onFinish can start a new count-down under the
                // same id without it being removed.
                timers.remove(countDown.id);
                countDown.onFinish();
            }
        };
        timers.put(countDown.id, timer);
        // CountDownTimer posts through a Handler, so start must run on a Looper thread, and the
        // callbacks arrive on that thread.
        timer.start();
    }

    public void cancel(int id) {
        CountDownTimer timer = timers.get(id);
        // Cancelling an unknown id does nothing.
        if (timer != null) {
            timer.cancel();
            timers.remove(id);
        }
    }
}
