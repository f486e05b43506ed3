package app.widget.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

public class AdSlotInitTask implements Runnable {
    public final AdManager2 adManager;
    public final MediationAdSlotValueSet slotValues;
    public final Context context;

    public AdSlotInitTask(AdManager2 manager, MediationAdSlotValueSet values, Context context) {
        this.adManager = manager;
        this.slotValues = values;
        this.context = context;
    }

    @Override
    public void run() {
        adManager.initSlot(slotValues, context);
        MainThreadHolder.register(AdSlotInitTask.class.getName(), context);
    }
}
