/*
 * One step of a load chain: index selects the next source in configs, and lastError carries the
 * previous failure forward.
 */
package app.widget.core;

import android.content.Context;

import java.util.List;

/**
 * One step of a native slot's load chain: goes on from the source at {@code index} of the slot's
 * sequence (first taking a cached ad where the step keeps one).
 */
public interface AdLaunchCallback {
    void continueLoad(Context context, FlowState flow, List<AdSlotConfig.AdConfigListener> configs, int index,
                      ErrorInfo lastError, boolean useSmartStrategy);
}
