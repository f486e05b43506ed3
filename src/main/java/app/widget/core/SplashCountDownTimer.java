/*
 * Counts down once for the splash screen; only the end of the countdown matters, and when it comes
 * the activity moves on.
 */
package app.widget.core;

import android.os.CountDownTimer;

import com.dl.niuniu.small.widget.ui.act.SplashActivity;

/**
 * Waits for the splash ad: when the time is up before the ad has loaded (which cancels this
 * timer), the splash screen goes on to the next page.
 */
public class SplashCountDownTimer extends CountDownTimer {
    public final SplashActivity activity;

    public SplashCountDownTimer(SplashActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // The activity's reference is cleared first, so the activity sees no running timer while
        // it navigates on.
        activity.countDownTimer = null;
        activity.navigateNext();
    }
}
