/*
 * When run, renders the express ad view held by an AdTracking.AdItem, and does nothing if the item
 * holds no view yet.
 */
package app.widget.core;

import com.qq.e.ads.nativ.NativeExpressADView;

public class ExpressRenderTask implements Runnable {
    public final AdTracking.AdItem holder;

    public ExpressRenderTask(AdTracking.AdItem adItem) {
        this.holder = adItem;
    }

    @Override
    public void run() {
        NativeExpressADView expressView = this.holder.expressView;
        if (expressView != null) {
            expressView.render();
        }
    }
}
