/*
 * Runs once the guide screen is back; it adds the price shortcut, then shows the close button and
 * gives it its click handler.
 */
package app.widget.core;

import android.view.View;

import com.dl.niuniu.small.widget.ui.act.MainActivity;
import com.dl.niuniu.small.widget.ui.act.VoiceVipGuideActivity;

/**
 * Back on the guide after the pay page: offers the price shortcut and shows the close button,
 * which goes on to the main screen.
 */
public class VoiceGuideRunnable implements Runnable {
    public final VoiceVipGuideActivity activity;

    public VoiceGuideRunnable(VoiceVipGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The runnable may run after the activity has begun finishing or before its close view is
        // bound; then nothing is shown.
        if (activity.isFinishing() || activity.closeView == null) {
            return;
        }
        VoiceVipGuideActivity.addPriceShortcut(activity);
        activity.closeView.setVisibility(View.VISIBLE);
        activity.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.launcher.start(activity, 0);
                // The guide finishes right after starting the main screen, so back does not return
                // to it.
                activity.finish();
            }
        });
    }
}
