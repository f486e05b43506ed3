/*
 * Countdown timer that writes the remaining time into a RedPackageView's text on each tick, as
 * whole seconds formatted by DurationFormatter. It hides that text when the countdown ends.
 */
package app.widget.core;

import android.view.View;

import com.sdk.globals.payment.ui.ve.RedPackageView;

public class RedPackageCountDownTimer extends CountDownBase {
    public final RedPackageView view;

    public RedPackageCountDownTimer(RedPackageView view, int millisInFuture, long countDownInterval, int countDownType) {
        super(millisInFuture, countDownInterval, countDownType);
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4999 ms left shows as 4 seconds.
        String string = String.format(StringDecoder.decode(""), DurationFormatter.format((millisUntilFinished / 1000)));
        view.countDownText.setText(string);
    }

    @Override
    public void onFinish() {
        //输出后，隐藏视图
        view.countDownText.setVisibility(View.GONE);
    }
}
