/*
 * Abstract base over Android's CountDownTimer that only passes on the total duration and the tick
 * interval, both in milliseconds.
 */
package app.widget.core;

import android.os.CountDownTimer;

public abstract class CountdownTimer extends CountDownTimer {
    public CountdownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
