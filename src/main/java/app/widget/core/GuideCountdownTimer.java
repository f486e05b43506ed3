/*
 * Shows the remaining time of the guide page's offer as two-digit minutes and seconds on each tick
 * and stores the remaining milliseconds on the activity. On finish both fields show 00 and the
 * stored time is zero.
 */
package app.widget.core;

import com.sdk.globals.payment.ui.PayGuideActivity;

import java.util.Locale;

/** Counts the guide page's offer down in minutes and seconds (the hundredths run in GuideHundredthsTimer). */
public class GuideCountdownTimer extends CountdownTimer {
    public final PayGuideActivity activity;

    public GuideCountdownTimer(PayGuideActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.countdownMillis = millisUntilFinished;
        // E.g. 125300 ms gives 125300 / 60000 = 2 minutes and 5300 / 1000 = 5 seconds, shown as
        // "02" and "05"; minutes are not capped at 59.
        activity.minuteText.setText(String.format(Locale.US, "%02d", millisUntilFinished / 60000L));
        activity.secondText.setText(String.format(Locale.US, "%02d", millisUntilFinished % 60000L / 1000L));
    }

    @Override
    public void onFinish() {
        activity.countdownMillis = 0;
        activity.minuteText.setText(String.format(Locale.US, "%02d", 0));
        activity.secondText.setText(String.format(Locale.US, "%02d", 0));
    }
}
