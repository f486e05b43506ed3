package app.widget.core;

import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.pi.LADI;

/**
 * A GDT view ad of the mediation adapters: its view, put into the container it is shown in, and the ad that hears
 * the bidding outcome at its price.
 */
public class ActionHandler {
    public LADI notifier;
    public View adView;

    public double getCpm() {
        return notifier != null ? notifier.getECPM() : 0;
    }

    public void attach(ViewGroup container) {
        if (adView == null) {
            return;
        }
        container.removeAllViews();
        container.addView(adView);
    }
}
