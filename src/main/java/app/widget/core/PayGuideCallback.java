/*
 * Listens to a SoundPlayer for the pay guide page. Success and progress are ignored. A failure
 * turns the page's music flag off and swaps the button icon.
 */
package app.widget.core;

import com.sdk.globals.payment.ui.PayGuideActivity;
import com.sdk.payment.R;

/** The guide page's music: when it cannot play, its button shows the music as off. */
public class PayGuideCallback implements SoundPlayer.PlayerListener {
    public final PayGuideActivity activity;

    public PayGuideCallback(PayGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFail() {
        // The flag and the icon change together, so the page's state and its button always agree
        // after a failure.
        activity.musicOn = false;
        activity.musicIconView.setImageResource(R.drawable.pay_guide_music_open_state);
    }

    @Override
    public void onProgress(int progress) {
    }
}
