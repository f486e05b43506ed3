/*
 * Base type for adapters that load an ad from the mediation slot values; subclasses implement
 * loadSlot.
 */
package app.widget.core;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

/**
 * A mediation adapter's slot that loads its ad for the slot values the mediation SDK gives (on the thread
 * AdSlotLoadTask runs on).
 */
public abstract class SlotLoader {
    public abstract void loadSlot(MediationAdSlotValueSet slotValues);
}
