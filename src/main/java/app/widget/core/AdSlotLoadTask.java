/*
 * Runnable that passes its stored slot value set to the SlotLoader, then registers this class's
 * name with MainThreadHolder using the stored context.
 */
package app.widget.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

public class AdSlotLoadTask implements Runnable {
    public final SlotLoader loader;
    public final MediationAdSlotValueSet slotValueSet;
    public final Context context;

    public AdSlotLoadTask(SlotLoader l, MediationAdSlotValueSet v, Context c) {
        loader = l;
        slotValueSet = v;
        context = c;
    }

    @Override
    public void run() {
        loader.loadSlot(slotValueSet);
        // Runs only once loadSlot has returned normally.
        MainThreadHolder.register(AdSlotLoadTask.class.getName(), context);
    }
}
