/*
 * Chooses and starts a splash ad for a slot by walking the slot's configured sequence of ad
 * sources in order. It moves on to the next entry whenever one cannot be used or reports a load
 * failure. loadSlot checks the global config and the slot's strategy, then hands off to
 * loadSequence at index 0. loadSequence calls itself with index + 1 both at once, when an entry is
 * skipped, and later from the ad callback's onFail. Each path that returns false notifies a
 * non-null listener through onError, writes to both loggers and calls
 * AnalyticsReportKt.markFailure.
 */
package app.widget.core;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AdLoadDispatcher {

    /**
     * Returns true only when loadSequence starts a load. Each rejection below (no config, no
     * strategy for slotId, slot disabled, empty sequence) notifies a non-null listener, logs, and
     * drops through to the shared markFailure and false at the end.
     */
    public static final boolean loadSlot(Context context, String slotId, AdLoader.Listener listener) {
        AdSlotConfig config = AdConfigManager.getConfig();
        // The event is logged before any check, so it is recorded even for slots that are then
        // rejected.
        StorageHelper.logSimpleEvent4(slotId);
        if (config == null) {
            if (listener != null) {
                listener.onError(MessageBuilder.buildMessage(slotId)
                        .append(ConfigDecoder.decode(StringDecoder.decodeString(""))).toString());
            }
            SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decodeString("")));
            Logger4.logError(ConfigDecoder.decode(StringDecoder.decodeString("")));
        } else {
            AdSlotConfig.AdStrategy strategy = config.getStrategy(slotId);
            if (strategy == null) {
                if (listener != null) {
                    listener.onError(MessageBuilder.buildMessage(slotId)
                            .append(ConfigDecoder.decode(StringDecoder.decodeString(""))).toString());
                }
                SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decodeString("")));
                Logger4.logError(ConfigDecoder.decode(StringDecoder.decodeString(""))
                        + slotId);
            } else if (!strategy.isSlotEnable) {
                if (listener != null) {
                    listener.onError(MessageBuilder.buildMessage(slotId)
                            .append(ConfigDecoder.decode(StringDecoder.decodeString(""))).toString());
                }
                SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decodeString(""))
                        + slotId);
                Logger4.logError(ConfigDecoder.decode(StringDecoder.decodeString(""))
                        + slotId + ConfigDecoder.decode(StringDecoder.decodeString("")));
            } else {
                List<AdSlotConfig.AdConfigListener> mSequenceFlow = strategy.mSequenceFlow;
                if (mSequenceFlow == null) {
                    // A null sequence list ends in an exception rather than a false result; throw
                    // null raises NullPointerException if throwStateError itself returns.
                    Preconditions.throwStateError();
                    throw null;
                }
                if (mSequenceFlow.isEmpty()) {
                    if (listener != null) {
                        listener.onError(MessageBuilder.buildMessage(slotId)
                                .append(ConfigDecoder.decode(StringDecoder.decodeString(""))).toString());
                    }
                    SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decodeString("")));
                    Logger4.logError(ConfigDecoder.decode(StringDecoder.decodeString(""))
                            + slotId + ConfigDecoder.decode(StringDecoder.decodeString("")));
                } else {
                    // Starts at the first entry and returns the result of the whole walk directly,
                    // so the markFailure below is skipped.
                    return loadSequence(context, strategy, 0, listener);
                }
            }
        }
        AnalyticsReportKt.markFailure(slotId, ConfigDecoder.decode(StringDecoder.decodeString("")));
        return false;
    }

    /**
     * Tries the entry at index and moves on with index + 1 whenever that entry has no matching
     * engine, is over its daily limit, or fails the hit check, so it returns true as soon as one
     * entry starts loading. Example with entries [unknown name, known but over daily limit, known
     * and allowed] from index 0: entry 0 has no engine, entry 1 fails checkDailyLimit, entry 2
     * starts loading and true comes back. An index outside the list asks AdErrorThrottle for a
     * restart point before giving up.
     */
    public static final boolean loadSequence(final Context context, final AdSlotConfig.AdStrategy strategy, final int index, final AdLoader.Listener listener) {
        final String slotId = strategy.slotId;
        List<AdSlotConfig.AdConfigListener> mSequenceFlow = strategy.mSequenceFlow;
        AdSlotConfig config = AdConfigManager.getConfig();
        // Read once per call and shared by the restart lookup and the hit-limit check; it is null
        // when no config is loaded.
        String lastHitName = config != null ? config.getValue(ConfigDecoder.decode(StringDecoder.decodeString(""))) : null;
        if (index >= 0 && mSequenceFlow == null) {
            Preconditions.throwStateError();
            throw null;
        }
        // Reached after the last entry (index == size) or with a negative index. If
        // findFirstHitIndex returns anything but -1 the walk restarts there; otherwise the slot
        // fails. For example, with 3 entries an onFail at index 2 leads here with index 3.
        if (index < 0 || index >= mSequenceFlow.size()) {
            int firstHitIndex = AdErrorThrottle.findFirstHitIndex(lastHitName, mSequenceFlow, slotId);
            if (firstHitIndex != -1) {
                return loadSequence(context, strategy, firstHitIndex, listener);
            }
            if (listener != null) {
                listener.onError(MessageBuilder.buildMessage(slotId).append(ConfigDecoder.decode(StringDecoder.decodeString(""))).toString());
            }
            SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decodeString("")) + slotId);
            Logger4.logError(ConfigDecoder.decode(StringDecoder.decodeString("")) + slotId);
            AnalyticsReportKt.markFailure(slotId, ConfigDecoder.decode(StringDecoder.decodeString("")));
            return false;
        }
        final AdSlotConfig.AdConfigListener byIndex = mSequenceFlow.get(index);
        final String thirdAdTypeName = byIndex.name;
        // An entry without a name ends the whole walk with a failure instead of skipping to the
        // next entry.
        if (TextUtils.isEmpty(thirdAdTypeName)) {
            if (listener != null) {
                listener.onError(MessageBuilder.buildMessage(slotId)
                        .append(ConfigDecoder.decode(StringDecoder.decodeString(""))).toString());
            }
            SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decodeString("")) + slotId
                    + ConfigDecoder.decode(StringDecoder.decodeString("")) + index);
            Logger4.logError(ConfigDecoder.decode(StringDecoder.decodeString(""))
                    + slotId + ConfigDecoder.decode(StringDecoder.decodeString("")));
            AnalyticsReportKt.markFailure(slotId, ConfigDecoder.decode(StringDecoder.decodeString("")));
            return false;
        }
        SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decodeString("")) + slotId
                + ConfigDecoder.decode(StringDecoder.decodeString("")) + thirdAdTypeName
                + ConfigDecoder.decode(StringDecoder.decodeString("")) + index);
        SplashAdapterBase thirdAdEngine = null;
        // Matching is by the AdType name string. The three known names map to SplashAdLoader,
        // GdtSplashAdLoader and KuaishouSplashAdEngine, and any other name leaves thirdAdEngine
        // null.
        if (Preconditions.equalsNullSafe(AdType.PANGLE.mName, thirdAdTypeName)) {
            if (slotId == null) {
                Preconditions.throwStateError();
                throw null;
            }
            thirdAdEngine = new SplashAdLoader(context, byIndex, slotId);
        } else if (Preconditions.equalsNullSafe(AdType.detachTime.mName, thirdAdTypeName)) {
            if (slotId == null) {
                Preconditions.throwStateError();
                throw null;
            }
            thirdAdEngine = new GdtSplashAdLoader(context, byIndex, slotId);
        } else if (Preconditions.equalsNullSafe(AdType.KUAISHOU_SPLASH.mName, thirdAdTypeName)) {
            if (slotId == null) {
                Preconditions.throwStateError();
                throw null;
            }
            thirdAdEngine = new KuaishouSplashAdEngine(context, byIndex, slotId);
        }
        // An unknown name is only logged; control then reaches the index + 1 call at the end.
        if (thirdAdEngine == null) {
            SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decodeString("")) + slotId
                    + ConfigDecoder.decode(StringDecoder.decodeString("")) + index);
            Logger4.logError(ConfigDecoder.decode(StringDecoder.decodeString(""))
                    + slotId
                    + ConfigDecoder.decode(StringDecoder.decodeString("")) + thirdAdTypeName);
        } else {
            int dailyLimit = byIndex.getDailyLimit();
            // When checkDailyLimit refuses, this entry is skipped through the final index + 1
            // call.
            if (!AdErrorThrottle.checkDailyLimit(slotId, index, dailyLimit)) {
                SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decodeString("")) + slotId
                        + ConfigDecoder.decode(StringDecoder.decodeString("")) + index);
            } else {
                int hitLimit = byIndex.getHitLimit();
                // Loading goes ahead only when isHitLimitReached returns true; when it returns
                // false the entry is skipped via the index + 1 call after this block.
                if (AdErrorThrottle.isHitLimitReached(lastHitName, hitLimit, slotId, index)) {
                    try {
                        // The callback outlives this call, and load results arrive later. onLoad,
                        // onClick and onClose forward to listener and throw if it is null.
                        thirdAdEngine.loadAd(new SplashAdCallback(listener) {
                            @Override
                            public void onLoad() {
                                StringBuilder append = new StringBuilder();
                                MessageBuilder.appendPrefix("", append);
                                MessageBuilder.appendSlot(append, slotId, "");
                                SdkLogger.logDebug(append.append(thirdAdTypeName).toString());
                                if (listener == null) {
                                    Preconditions.throwStateError();
                                    throw null;
                                }
                                listener.onAdLoaded();
                            }

                            @Override
                            public void onFail(@NotNull String message) {
                                Preconditions.requireArgument(message, ConfigDecoder.decode(StringDecoder.decodeString("")));
                                SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decodeString(""))
                                        + message + ConfigDecoder.decode(StringDecoder.decodeString("")) + thirdAdTypeName);
                                StringBuilder builder = new StringBuilder();
                                builder.append(ConfigDecoder.decode(StringDecoder.decodeString("")));
                                builder.append(message);
                                builder.append(ConfigDecoder.decode(StringDecoder.decodeString("")));
                                MessageBuilder.appendSlot(builder, slotId, "");
                                Logger4.logError(builder.append(index).toString());
                                // Moves on after an asynchronous failure by trying the next entry
                                // from inside the callback. Its boolean result is discarded
                                // because this call has already returned true.
                                AdLoadDispatcher.loadSequence(context, strategy, index + 1, listener);
                            }

                            @Override
                            public void onClick() {
                                StringBuilder append = new StringBuilder();
                                MessageBuilder.appendPrefix("", append);
                                MessageBuilder.appendSlot(append, slotId, "");
                                SdkLogger.logDebug(append.append(thirdAdTypeName).toString());
                                if (listener == null) {
                                    Preconditions.throwStateError();
                                    throw null;
                                }
                                listener.onAdClicked();
                            }

                            @Override
                            public void onClose() {
                                StringBuilder append = new StringBuilder();
                                MessageBuilder.appendPrefix("", append);
                                MessageBuilder.appendSlot(append, slotId, "");
                                SdkLogger.logDebug(append.append(thirdAdTypeName).toString());
                                if (listener == null) {
                                    Preconditions.throwStateError();
                                    throw null;
                                }
                                listener.onAdClosed();
                            }
                        }, index);
                    } catch (Exception e) {
                        // If loadAd throws, the error is logged, a retry is recorded and the next
                        // entry is tried, but true is still returned below whatever that attempt
                        // yields.
                        e.printStackTrace();
                        SdkLogger.logError(new StringBuilder().append("").append(e.getMessage()).toString());
                        Logger4.logError(new StringBuilder()
                                .append(ConfigDecoder.decode(StringDecoder.decodeString("")))
                                .append(e)
                                .append(ConfigDecoder.decode(StringDecoder.decodeString("")))
                                .append(slotId)
                                .append(ConfigDecoder.decode(StringDecoder.decodeString("")))
                                .append(index)
                                .toString());
                        e.getMessage();
                        AnalyticsReportKt.recordRetry(slotId, thirdAdTypeName);
                        loadSequence(context, strategy, index + 1, listener);
                    }
                    // True means a load was started, not that an ad was loaded; the outcome comes
                    // through the callback.
                    return true;
                }
                return loadSequence(context, strategy, index + 1, listener);
            }
        }
        return loadSequence(context, strategy, index + 1, listener);
    }
}
