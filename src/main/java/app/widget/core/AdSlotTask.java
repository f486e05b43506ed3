/*
 * Runnable that asks an AdSlotLoader to load an ad for a context and a set of mediation slot
 * values, then registers that context with MainThreadHolder under this class's name.
 */
package app.widget.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

public class AdSlotTask implements Runnable {
    public final AdSlotLoader adLoader;
    public final Context context;
    public final MediationAdSlotValueSet slotValues;

    @Override
    public void run() {
        this.adLoader.loadAd(this.context, this.slotValues);
        // Registration happens only after loadAd returns, so if loadAd throws, the context is
        // never registered.
        MainThreadHolder.register(AdSlotTask.class.getName(), this.context);
    }

    public AdSlotTask(AdSlotLoader adLoader, Context context, MediationAdSlotValueSet slotValues) {
        this.adLoader = adLoader;
        this.context = context;
        this.slotValues = slotValues;
    }
}
