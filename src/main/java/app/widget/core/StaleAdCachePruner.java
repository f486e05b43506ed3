/*
 * Prunes a SharedPreferences store. It collects the ad unit ids from every strategy's sequence
 * flow in the current ad config, removes each stored key that is not among them, and then applies
 * the edits. It stops without changes when the store is empty, the config is null, the strategy
 * list is null or empty, or no ids are found, so an empty config never wipes the store. One shared
 * INSTANCE serves as the Runnable to submit.
 */
package app.widget.core;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

// Removes stored entries whose keys are no longer configured ad unit ids.
public final class StaleAdCachePruner implements Runnable {
    public static final StaleAdCachePruner INSTANCE = new StaleAdCachePruner();

    @Override
    public final void run() {
        SharedPreferences settingSp = AdErrorThrottle.getPrefs();
        Set<String> settingKeySet = settingSp.getAll().keySet();
        boolean noKeys = settingKeySet.isEmpty();
        if (noKeys) {
            return;
        }
        // Ids go into a list, so each contains check scans it in full; duplicate ids do no harm.
        ArrayList activeID = new ArrayList<>();
        AdSlotConfig adConfig = AdConfigManager.getConfig();
        if (adConfig == null){
            return;
        }
        if (adConfig.mSlotInfoList != null && !adConfig.mSlotInfoList.isEmpty()) {
            Iterator iter0 = adConfig.mSlotInfoList.iterator();

            while(iter0.hasNext()) {
                AdSlotConfig.AdStrategy slotInfo = (AdSlotConfig.AdStrategy)iter0.next();
                // Null strategies, null or empty flows, null entries and null ids are all skipped
                // instead of failing.
                if (slotInfo != null) {
                    if (slotInfo.mSequenceFlow != null && !slotInfo.mSequenceFlow.isEmpty()) {
                        Iterator iter1 = slotInfo.mSequenceFlow.iterator();

                        while(iter1.hasNext()) {
                            AdSlotConfig.AdConfigListener configId = (AdSlotConfig.AdConfigListener)iter1.next();
                            if (configId != null) {
                                String configId0 = configId.adUnitId;
                                if (configId0 != null) {
                                    activeID.add(configId0);
                                }
                            }
                        }
                    }
                }
            }

            boolean noActiveIds = activeID.isEmpty();
            if (noActiveIds) {
                return;
            }

            SharedPreferences.Editor settingEditor = settingSp.edit();
            // Removals go through the editor and are not written until apply, so the key set being
            // iterated is not changed during the loop.
            Iterator deleteIter = settingKeySet.iterator();
            while(deleteIter.hasNext()) {
                String cacheKey = (String) deleteIter.next();
                if (!activeID.contains(cacheKey)) {
                    settingEditor.remove(cacheKey);
                    {
                        SdkLogger.logDebug(StringDecryptor.decode(ConfigDecoder.decode("")) + cacheKey);
                    }
                }
            }
            // apply writes in the background and reports no failure.
            settingEditor.apply();
        }
    }
}
