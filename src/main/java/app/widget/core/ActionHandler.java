/*
 * Base for ad wrappers that expose one view and a bidding price. Subclasses implement handle and
 * execute. getCpm and attach only read the two public fields, so those fields must be set before
 * the price is asked or the view is placed.
 */
package app.widget.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.pi.LADI;

/**
 * A GDT view ad of the mediation adapters: its view, put into the container it is shown in, and the ad that hears
 * the bidding outcome at its price; it handles a request with a context later (DeferredInvokeTask) and works out a
 * value on the thread asked (ValueCallable).
 */
public abstract class ActionHandler {
    public LADI notifier;
    public View adView;

    public abstract void handle(Context context, int requestCode, boolean enabled);

    public abstract Object execute();

    public double getCpm() {
        // The price is 0 until a notifier is set, so an ad without one never outbids anything.
        return notifier != null ? notifier.getECPM() : 0;
    }

    public void attach(ViewGroup container) {
        if (adView == null) {
            return;
        }
        // This runs only when adView exists; with no view, the container keeps whatever it showed
        // before. adView must not already have a parent, because ViewGroup.addView throws for a
        // view that has one.
        container.removeAllViews();
        container.addView(adView);
    }
}
