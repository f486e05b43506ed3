/*
 * Click handler for the VIP guide screen that starts PayActivity2 from that activity, passing a
 * string produced by StringDecoder.
 */
package app.widget.core;

import android.view.View;

import com.dl.niuniu.small.widget.ui.act.VoiceVipGuideActivity;
import com.sdk.globals.payment.ui.PayActivity2;

/**
 * The guide's "next" button: opens the VIP pay page.
 */
public class NextStepClickListener implements View.OnClickListener {
    public final VoiceVipGuideActivity activity;

    public NextStepClickListener(VoiceVipGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PayActivity2.launch(activity, StringDecoder.decode(""));
    }
}
