/*
 * Runnable that destroys the Updater's interstitial ad, if there is one, and clears the field so
 * that a repeated run does nothing.
 */
package app.widget.core;

public class InterstitialDestroyer implements Runnable {
    public final Updater owner;

    @Override
    public void run() {
        if (this.owner.interstitialAd != null) {
            this.owner.interstitialAd.destroy();
            this.owner.interstitialAd = null;
        }
    }

    public InterstitialDestroyer(Updater owner) {
        this.owner = owner;
    }
}
