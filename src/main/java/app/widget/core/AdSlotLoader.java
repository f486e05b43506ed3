/*
 * Base for slot loaders: a subclass implements loadAd, which receives a Context and the mediation
 * SDK's slot values and starts its own load.
 */
package app.widget.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

/**
 * A mediation adapter's slot that loads its ad with a context for the slot values the mediation SDK gives (on the
 * thread AdSlotTask runs on).
 */
public abstract class AdSlotLoader {
    public abstract void loadAd(Context context, MediationAdSlotValueSet slotValues);
}
