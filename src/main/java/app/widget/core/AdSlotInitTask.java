/*
 * Defers ad slot setup until run, when the manager initialises the slot from the stored values and
 * context and then this class name is registered with that context.
 */
package app.widget.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

public class AdSlotInitTask implements Runnable {
    public final GdtAdSlot adManager;
    public final MediationAdSlotValueSet slotValues;
    public final Context context;

    public AdSlotInitTask(GdtAdSlot manager, MediationAdSlotValueSet values, Context context) {
        this.adManager = manager;
        this.slotValues = values;
        this.context = context;
    }

    @Override
    public void run() {
        adManager.initSlot(slotValues, context);
        // Registration happens only after initSlot returns without throwing.
        MainThreadHolder.register(AdSlotInitTask.class.getName(), context);
    }
}
