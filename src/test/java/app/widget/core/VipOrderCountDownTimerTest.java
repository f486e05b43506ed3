/*
 * Drives VipOrderCountDownTimer by hand. One onTick splits the remaining milliseconds into hour,
 * minute and second text on VipOrderBtnView, and onFinish hides the button.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dl.niuniu.small.widget.ui.view.VipOrderBtnView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VipOrderCountDownTimerTest {

    @Test
    public void tickShowsTheTimeLeftOnTheOrderButtonAndTheEndHidesIt() {
        VipOrderBtnView button = new VipOrderBtnView(RuntimeEnvironment.getApplication());
        // the main page's order offer runs six hours (WidgetFrag.refreshVipViews)
        VipOrderCountDownTimer timer = new VipOrderCountDownTimer(button, 21600000L, 1000);

        // 5 h 34 min 56 s plus 400 ms is 20,096,400 ms. The 400 ms are dropped rather than rounded
        // up to 57 s.
        timer.onTick(((5 * 60 + 34) * 60 + 56) * 1000L + 400);

        // Only the last character is checked, so both "5" and a zero-padded "05" pass.
        assertTrue(button.hourText.getText().toString().endsWith("5"));
        assertEquals("34", button.minuteText.getText().toString());
        assertEquals("56", button.secondText.getText().toString());

        timer.onFinish();

        assertEquals(View.GONE, button.getVisibility());
    }
}
