package app.widget.core;

import android.annotation.SuppressLint;

import com.sdk.globals.payment.ui.PayGuideActivity;

/**
 * Drives a counter on the guide page. Each tick raises tickCount, which falls back to 0 once it
 * passes 100, and the counter is shown as its tens digit followed by its ones digit, e.g. 7 as
 * "07". Finishing does nothing.
 */
public class GuideHundredthsTimer  extends CountDownBase {

    /**
     * 用于标记当前 tick 的次数
     */
    public int tickCount = 0;
    public final PayGuideActivity guideActivity;

    public GuideHundredthsTimer(PayGuideActivity guideActivity, int type, long millisInFuture, int countDownInterval) {
        super(type, millisInFuture, countDownInterval);
        this.guideActivity = guideActivity;
    }


    @Override
    public void onFinish() {
    }

    @SuppressLint("")
    @Override
    public void  onTick(long millisUntilFinished) {
        tickCount++;
        if (tickCount > 100) {
            tickCount = 0;
        }
        int text1 = tickCount / 10;
        int text2 = tickCount % 10;
        guideActivity.perSecondText.setText(String.valueOf(text1) + String.valueOf(text2));
    }

}
