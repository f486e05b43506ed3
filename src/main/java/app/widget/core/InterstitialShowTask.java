/*
 * Runnable that shows the Updater's interstitial ad full screen in the given activity. The ad is
 * read when run executes, not at construction, and nothing happens when it is null.
 */
package app.widget.core;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public class InterstitialShowTask implements Runnable {
    public final Updater task;
    public final Activity activity;

    public InterstitialShowTask(Updater task, Activity activity) {
        this.task = task;
        this.activity = activity;
    }

    @Override
    public void run() {
        Updater taskRef = task;
        Activity actRef = activity;
        UnifiedInterstitialAD ad = taskRef.interstitialAd;
        if (ad != null) {
            ad.showFullScreenAD(actRef);
        }
    }
}
