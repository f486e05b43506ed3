/*
 * Base for mediation slot suppliers: subclasses implement loadAd for the SDK's slot values. The
 * nested Provider yields an untyped value on demand, and Callback receives the ViewGroup that the
 * ad should be added to.
 */
package app.widget.core;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

/**
 * A mediation adapter's slot that loads its ad for the slot values the mediation SDK gives (on the thread
 * MediationSlotRunnable runs on) and hands out values it works out on another thread through a Provider.
 */
public abstract class AdSupplierBase {
    public abstract void loadAd(MediationAdSlotValueSet slotValues);

    /** A value worked out when asked (AdCallableTask asks on the thread it runs on). */
    public interface Provider {
        Object get();
    }

    /** Adds the ad to a view group (GroupAddTask runs it on the main thread). */
    public interface Callback {
        void onAdd(ViewGroup group);
    }
}
