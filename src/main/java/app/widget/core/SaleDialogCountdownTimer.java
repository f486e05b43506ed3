/*
 * A CountdownTimer whose tick splits the remaining milliseconds into whole minutes and seconds and
 * writes them to the two views. Finishing changes nothing, so the views keep the last tick's text.
 */
package app.widget.core;

import android.widget.TextView;

/**
 * Count-down that shows the minutes and seconds left in two text views (the sale dialog's;
 * unlike CountdownTextUpdater it keeps no remaining time).
 */
public final class SaleDialogCountdownTimer extends CountdownTimer {
    public final TextView minuteView;
    public final TextView secondView;

    public SaleDialogCountdownTimer(long millisInFuture, long countDownInterval,
                           TextView minuteView, TextView secondView) {
        super(millisInFuture, countDownInterval);
        this.minuteView = minuteView;
        this.secondView = secondView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates: 125,900 ms gives 125 seconds, shown as 2 minutes and 5
        // seconds. Minutes are not capped, so 3,725,000 ms shows 62.
        long totalSeconds = millisUntilFinished / 1000;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        // Seconds under 10 go through MessageBuilder.zeroPad; values from 10 to 59 print as plain
        // numbers.
        String secondStr = seconds < 10 ? MessageBuilder.zeroPad("", new StringBuilder(), seconds) : String.valueOf(seconds);
        minuteView.setText(String.valueOf(minutes));
        secondView.setText(secondStr);
    }

    @Override
    public void onFinish() {
    }
}
