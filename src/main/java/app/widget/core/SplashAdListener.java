/*
 * Handles splash ad events for a SplashActivity: a successful load cancels and clears the
 * activity's countdown timer, an error does the same and then calls navigateNext, dismissal moves
 * on through SplashActivity.goNext, and clicks are ignored.
 */
package app.widget.core;

import android.os.CountDownTimer;

import com.dl.niuniu.small.widget.ui.act.SplashActivity;

import org.jetbrains.annotations.Nullable;

// 广告事件监听器
public final class SplashAdListener extends SplashCallback {

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdDismiss() {
        AppLog2.logDebug(StringDecoder.decode(""));
        SplashActivity.goNext(activity);
    }

    @Override
    public void onAdLoaded(@Nullable AdResult info) {
        // A load arriving after the activity began finishing changes nothing, leaving the timer of
        // a closing screen alone.
        if (activity.isFinishing()) {
            return;
        }

        // 取消倒计时
        CountDownTimer timer = activity.countDownTimer;
        if (timer != null) {
            timer.cancel();
            // Clearing the field after cancel means a later load or error sees no timer and does
            // not cancel it again.
            activity.countDownTimer = null;
        }

        // 广告加载成功
        AppLog2.logDebug(StringDecoder.decode(""));
    }

    @Override
    public void onError(@Nullable String errMsg) {
        AppLog2.logDebug(StringDecoder.decode("") + errMsg);
        // 取消倒计时
        CountDownTimer timer = activity.countDownTimer;
        if (timer != null) {
            timer.cancel();
            activity.countDownTimer = null;
        }
        // 直接跳到下一个页面
        activity.navigateNext();
    }

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Activity whose countdownTimer field is read and cleared by the load and error handlers.
     */
    public final SplashActivity activity;

}
