/*
 * Runnable that starts an ad load on the owner with the given slot values and then registers this
 * class name with the application context.
 */
package app.widget.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

/**
 * 广告加载
 */
public class MediationSlotRunnable implements Runnable {
    public final AdSupplierBase owner;

    public final MediationAdSlotValueSet slotValues;

    public final Context context;

    @Override
    public void run() {
        // The load runs first, so if loadAd throws, the registration below is skipped;
        // registration uses the application context rather than the context that was passed in.
        this.owner.loadAd(this.slotValues);
        MainThreadHolder.register(MediationSlotRunnable.class.getName(), this.context.getApplicationContext());
    }

    public MediationSlotRunnable(AdSupplierBase adSupplierBase, MediationAdSlotValueSet mediationAdSlotValueSet, Context context) {
        this.owner = adSupplierBase;
        this.slotValues = mediationAdSlotValueSet;
        this.context = context;
    }
}
