/*
 * Drives the hour, minute and second text views of a VipOrderBtnView from a countdown, and hides
 * the view when the countdown ends.
 */
package app.widget.core;

import android.annotation.SuppressLint;

import com.dl.niuniu.small.widget.ui.view.VipOrderBtnView;

public class VipOrderCountDownTimer extends CountdownTimer {
    public final VipOrderBtnView view;

    public VipOrderCountDownTimer(VipOrderBtnView vipOrderBtnView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = vipOrderBtnView;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onTick(long millisUntilFinished) {
        // Splits the remaining milliseconds into whole hours, minutes and seconds. For example,
        // 3,725,000 ms gives 1 hour with 125,000 ms left, then 2 minutes and 5 seconds.
        long hours = millisUntilFinished / 3600000L;
        long remainder = millisUntilFinished - hours * 60L * 60L * 1000L;
        long minutes = remainder / 60000L;
        long seconds = (remainder - minutes * 60L * 1000L) / 1000L;
        if (seconds >= 60) {
            seconds %= 60;
            minutes += seconds / 60;
        }
        if (minutes >= 60) {
            minutes %= 60;
            hours += minutes / 60;
        }
        // Values under 10 are built by StringBuilderUtil.prefixed with a fixed prefix; 10 and
        // above are shown as plain numbers.
        String hourStr = hours < 10 ? StringBuilderUtil.prefixed("Nw==", new StringBuilder(), hours) : String.valueOf(hours);
        String minuteStr = minutes < 10 ? StringBuilderUtil.prefixed("Nw==", new StringBuilder(), minutes) : String.valueOf(minutes);
        String secondStr = seconds < 10 ? StringBuilderUtil.prefixed("Nw==", new StringBuilder(), seconds) : String.valueOf(seconds);
        this.view.hourText.setText(hourStr);
        this.view.minuteText.setText(minuteStr);
        this.view.secondText.setText(secondStr);
    }

    @Override
    public void onFinish() {
        // 8 is View.GONE, so the button also gives up its layout space.
        this.view.setVisibility(8);
    }
}
