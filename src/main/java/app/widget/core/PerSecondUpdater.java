/*
 * A CountDownBase subclass whose only work is in onTick. Each tick raises tickCount and writes its
 * tens and units digits to the TextView, ignoring the remaining time. onFinish does nothing, so
 * the text keeps its last value.
 */
package app.widget.core;

import android.annotation.SuppressLint;
import android.widget.TextView;

/**
 * Runs under {@link CountDownManager}: on each tick shows a two-digit count (00..99) that
 * rolls over, as the sub-second part of a pay dialog's count-down.
 */
public class PerSecondUpdater extends CountDownBase {

    public int tickCount = 0;
    public final TextView textView;

    public PerSecondUpdater(int type, long millisInFuture, int countDownInterval, TextView textView) {
        super(type, millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onFinish() {
    }

    @SuppressLint("")
    @Override
    public void onTick(long millisUntilFinished) {
        tickCount++;
        if (tickCount > 100) {
            tickCount = 0;
        }
        // For example, tickCount 37 shows "37" and tickCount 5 shows "05".
        int text1 = tickCount / 10;
        int text2 = tickCount % 10;
        textView.setText(String.valueOf(text1) + String.valueOf(text2));
    }
}
