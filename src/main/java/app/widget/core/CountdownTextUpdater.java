/*
 * Countdown that, on each tick, splits the remaining time into whole minutes and seconds, shows
 * them in two TextViews and stores the remaining milliseconds in a preference. onFinish does
 * nothing.
 */
package app.widget.core;

import android.annotation.SuppressLint;
import android.widget.TextView;

/**
 * 倒计时，每次回调时更新分钟与秒数文本
 */
public final class CountdownTextUpdater extends CountdownTimer {
    public final TextView minuteView;
    public final TextView secondView;

    public CountdownTextUpdater(long millisInFuture, long countDownInterval,
                         TextView minuteView, TextView secondView) {
        super(millisInFuture, countDownInterval);
        this.minuteView = minuteView;
        this.secondView = secondView;
    }

    @SuppressLint("")
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates. For example, 125900 ms gives 125 s, shown as minute 2 and
        // second 5. The 5 goes through MessageBuilder.zeroPad because it is below 10, while
        // minutes are never padded.
        long totalSeconds = millisUntilFinished / 1000;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        DebugLogger.writeLog(StringDecoder.decode("") + minutes
                + StringDecoder.decode("") + seconds);
        String minuteStr = String.valueOf(minutes);
        String secondStr = seconds < 10 ? MessageBuilder.zeroPad("", new StringBuilder(), seconds) : String.valueOf(seconds);

        minuteView.setText(minuteStr);
        secondView.setText(secondStr);
        // Written on every tick, and onFinish does not overwrite it, so a reader sees the value
        // from the latest tick.
        CommonUtils.putLongPref(StringDecoder.decode(""), millisUntilFinished);
    }

    @Override
    public void onFinish() {
    }
}
