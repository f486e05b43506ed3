/*
 * Receives the callbacks of one interstitial candidate in a serial waterfall and reports each
 * event to analytics. A load records success with the smart manager, notifies eventListener and,
 * for adType 2 contexts, caches the ad by adUnitId at this candidate's index. A failure records
 * the error, advances the shared listenerProxy position and asks SerialAdDispatcher to try the
 * same candidates list again with the error. Click and close events are forwarded to
 * eventListener. A show event only reports the impression.
 */
package app.widget.core;

import android.content.Context;

import ddw.paz.log.LocalLogTag;

import dlx.wgbd.nnad.smart.AdSmartManager;

import java.util.List;
import java.util.Random;

import mox.spx.adnqs.AdNode;

/**
 * Handles the load, failure, click, close and show callbacks of an interstitial ad.
 */
public final class InterstitialLoadListener implements BaseAdLoader.FullScreenListener {

    /**
     * Request context shared by every candidate of one waterfall; this listener sets the ad's
     * parent to it and moves its position on failure.
     */
    public final AdRequestContext2 listenerProxy;
    public final String slotId;
    /**
     * Index of this candidate in the waterfall. It serves as the slot in the cached-node array,
     * and onAdFailed adds one to it to set the next position.
     */
    public final int requestId;
    public final String label;
    public final AdSlotConfig.AdConfigListener configItem;
    public final AdRequest adRequest;
    public final ErrorInfo error;
    public final AdSmartManager smartManager;
    public final boolean smartEnabled;
    public final Context context;
    /**
     * Full candidate list of the waterfall, passed back unchanged to SerialAdDispatcher when this
     * candidate fails.
     */
    public final List candidates;
    public final String placement;
    public final AdType adType;
    public final AdEventListener4 eventListener;

    public InterstitialLoadListener(AdRequestContext2 listenerProxy,
                             String slotId,
                             int requestId,
                             String label,
                             AdSlotConfig.AdConfigListener configItem,
                             AdRequest adRequest,
                             ErrorInfo error,
                             AdSmartManager smartManager,
                             boolean smartEnabled,
                             Context context,
                             List candidates,
                             String placement,
                             AdType adType,
                             AdEventListener4 eventListener) {
        this.listenerProxy = listenerProxy;
        this.slotId = slotId;
        this.requestId = requestId;
        this.label = label;
        this.configItem = configItem;
        this.adRequest = adRequest;
        this.error = error;
        this.smartManager = smartManager;
        this.smartEnabled = smartEnabled;
        this.context = context;
        this.candidates = candidates;
        this.placement = placement;
        this.adType = adType;
        this.eventListener = eventListener;
    }

    @Override
    public void onAdLoaded(AdLoaderBase ad) {
        // Smart-ordering feedback is recorded only when a manager exists and is enabled; 1 marks a
        // successful load, matching the 0 that onAdFailed records.
        if (smartManager != null && smartEnabled) {
            smartManager.recordResult(requestId, 1, adRequest);
        }
        // Paired with AdErrorThrottle.recordError in onAdFailed; both are keyed by this
        // candidate's configItem.
        AdErrorThrottle.resetUnitIfExpired(configItem);
        StringBuilder sb = new StringBuilder();
        StringBuilderUtil.appendTo("", sb);
        StringBuilderUtil.appendWithSuffix(sb, slotId, "");
        DebugLog2.logDebug(sb.append(requestId).toString());
        // Links the loaded ad to the shared request context before listeners see it.
        ad.parent = listenerProxy;
        if (listenerProxy == null) {
            Random dummy = new Random();
            dummy.nextInt(dummy.nextInt(12333) > 10 ? 11 : 1312);
        }
        String adKey = slotId;
        AdLoadFailure adInfo = new AdLoadFailure(adKey, placement, adType,
                configItem.adUnitId, ad);
        // The caller is told about the load before the ad is cached.
        eventListener.onAdLoaded(adInfo);
        // Only contexts with adType 2 keep loaded ads in AdNodeCache; other types just notify and
        // report.
        if (listenerProxy.adType == 2) {
            AdNodeCache cache = AppContextHolder3.getInstance();
            int index = requestId;
            // Each key keeps up to 20 loaded nodes, indexed by request position.
            if (index >= 0 && index <= 19) {
                String key = adInfo.adUnitId;
                // The get-or-create and the store happen under one class lock, so two loads for
                // the same adUnitId cannot each create an array and lose one of the writes.
                synchronized (AdNodeCache.class) {
                    AdNode[] nodes = cache.nodesBySlot.get(key);
                    if (nodes == null) {
                        nodes = new AdNode[20];
                        cache.nodesBySlot.put(key, nodes);
                    }
                    // Guards against an array already stored under this key that is shorter than
                    // 20 slots.
                    if (index < nodes.length) {
                        AnalyticsReport.reportCached(key, adInfo.placement.mName);
                        nodes[index] = adInfo;
                    }
                }
            }
        }
        ConfigDecoder.decode(StringDecoder.decode(""));
        String priStr = String.valueOf(requestId);
        String type = label;
        String codeId = configItem.adUnitId;
        AnalyticsReportKt.reportLoaded(adKey, type);
    }

    @Override
    @LocalLogTag("InterstitialAdController")
    public void onAdFailed(ErrorInfo adError) {
        DebugLog2.logWarn(adError.toString());
        // This is a reference comparison with the constant. Only LOAD_FAILED errors count against
        // smart ordering and the throttle, while every failure is still logged, reported and
        // passed on.
        if (adError.message == AdErrorType.LOAD_FAILED) {
            if (smartManager != null && smartEnabled) {
                smartManager.recordResult(requestId, 0, adRequest);
            }
            AdErrorThrottle.recordError(configItem);
        }
        StringBuilder sb2 = new StringBuilder();
        StringBuilderUtil.appendTo("", sb2);
        StringBuilderUtil.appendWithSuffix(sb2, slotId, "");
        DebugLog2.logDebug(sb2.append(requestId).toString());
        StringBuilder sb3 = new StringBuilder();
        sb3.append(ConfigDecoder.decode(StringDecoder.decode("")));
        sb3.append(adError.getExtra());
        sb3.append(ConfigDecoder.decode(StringDecoder.decode("")));
        StringBuilderUtil.appendWithSuffix(sb3, slotId, "");
        Logger4.logError(sb3.append(requestId).toString());
        String adKey2 = slotId;
        String.valueOf(requestId);
        String message2 = adError.toString();
        String codeId2 = configItem.adUnitId;
        AnalyticsReport.reportError(adKey2, message2);
        String adKey3 = slotId;
        String.valueOf(requestId);
        String type3 = label;
        String codeId3 = configItem.adUnitId;
        AnalyticsReportKt.reportNoAd(adKey3, type3);
        // Moves the shared position past this candidate; for example, a failure at requestId 2
        // sets position to 3 before the waterfall is dispatched again.
        listenerProxy.position = requestId + 1;
        // A new dispatcher is made for each failure. The false flag and the error are passed
        // through with the same context and candidates.
        new SerialAdDispatcher().dispatchAdRequest(context, listenerProxy, candidates, false, adError);
    }

    @Override
    public void onAdClicked() {
        StringBuilder sb4 = new StringBuilder();
        StringBuilderUtil.appendTo("", sb4);
        StringBuilderUtil.appendWithSuffix(sb4, slotId, "");
        DebugLog2.logDebug(sb4.append(requestId).toString());
        String adKey4 = slotId;
        String.valueOf(requestId);
        String type4 = label;
        String codeId4 = configItem.adUnitId;
        AnalyticsReportKt.reportClick(adKey4, type4);
        // Analytics is reported before the caller's click handler runs; onAdClosed keeps the same
        // order.
        eventListener.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        StringBuilder sb5 = new StringBuilder();
        StringBuilderUtil.appendTo("", sb5);
        StringBuilderUtil.appendWithSuffix(sb5, slotId, "");
        DebugLog2.logDebug(sb5.append(requestId).toString());
        String adKey5 = slotId;
        String.valueOf(requestId);
        String type5 = label;
        String codeId5 = configItem.adUnitId;
        AnalyticsReportKt.reportClose(adKey5, type5);
        eventListener.onAdClosed();
    }

    @Override
    public void onShow() {
        String adKey6 = slotId;
        if (listenerProxy.adType != 2) {
            ConfigDecoder.decode(StringDecoder.decode(""));
        } else {
            ConfigDecoder.decode(StringDecoder.decode(""));
        }
        String.valueOf(requestId);
        String type6 = label;
        String codeId6 = configItem.adUnitId;
        AnalyticsReportKt.reportPresent(adKey6, type6);
    }
}
