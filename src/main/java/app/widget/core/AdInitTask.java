/*
 * Runnable that asks a KsDrawAdLoader to load a draw ad for the given slot values, then registers
 * the application context with MainThreadHolder under this class's name.
 */
package app.widget.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

public class AdInitTask implements Runnable {

    public final KsDrawAdLoader loader;
    public final Context context;
    public final MediationAdSlotValueSet adSlotValueSet;

    public AdInitTask(KsDrawAdLoader loader, Context context, MediationAdSlotValueSet adSlotValueSet) {
        this.loader = loader;
        this.context = context;
        this.adSlotValueSet = adSlotValueSet;
    }

    @Override
    public void run() {
        loader.loadDrawAd(context.getApplicationContext(), adSlotValueSet);
        // Runs only after loadDrawAd has returned, and is keyed by the fully qualified class name.
        MainThreadHolder.register(AdInitTask.class.getName(), context.getApplicationContext());
    }
}
