/*
 * Starts a native ad load for one source id and records the activity the ad SDK should use.
 * loadNativeAd checks its inputs and requires a listener marker in AdSdkRegistry. It maps the
 * sample layout's views into an AdContext and wraps the registered plugin and the caller's
 * callback in an AdEventAdapter, all packed into AdLoaderOptions. It then reads the global slot
 * config and the strategy for the source id. A missing config, missing strategy, disabled slot or
 * empty source list each report onAdFailed and end in one error log. Otherwise an interceptor,
 * chosen by load type and strategy, receives the FlowState and a start index into the source
 * sequence.
 */
package app.widget.core;

import android.app.Activity;
import android.content.Context;

import com.dl.niuniu.small.R;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.JvmStatic;

import mox.spx.adnqs.AdLoaderOptions;

import org.jetbrains.annotations.NotNull;

public final class NativeAdRequester {
  /**
   * Results reach the caller only through the AdEventAdapter built below. When AdErrorThrottle
   * refuses the source, the method returns with no callback and no log.
   */
  @JvmStatic
  public static final void loadNativeAd(@NotNull Context context, int adWidthDp, int adHeightDp, @NotNull String sourceId, @NotNull NativeAdListener callback) {
    // logSuffix starts as the source id and ends the final error message. The disabled-slot and
    // empty-source branches replace it at the end of the strategy branch.
    String logSuffix = sourceId;
    Preconditions.requireParameter(context, StringDecoder.decode(""));
    Preconditions.requireParameter(sourceId, StringDecoder.decode(""));
    Preconditions.requireParameter(callback, StringDecoder.decode(""));
    // A load needs the registry's listener marker to be set first. If throwWrapped returns instead
    // of throwing, throw null still stops the method with a NullPointerException.
    AdListenerMarker registeredCallback = AdSdkRegistry.listenerMarker;
    if (registeredCallback == null) {
      Preconditions.throwWrapped(StringDecoder.decode(""));
      throw null;
    }
    AdSdkPlugin originalListener = (AdSdkPlugin) registeredCallback;
    int adLayout = R.layout.voice_layout_native_ad_view_sample;
    Context appContext = context.getApplicationContext();
    appContext.getApplicationContext();
    // The builder maps each ad asset to a view id in the native ad layout. The click target and
    // the call-to-action share one text view.
    AdContext.Builder viewBuilder = new AdContext.Builder(adLayout);
    viewBuilder.mediaViewId = R.id.adx_native_ad_media;
    viewBuilder.iconViewId = R.id.adx_native_ad_icon_image;
    viewBuilder.adChoicesViewId = R.id.adx_native_ad_choices_image;
    viewBuilder.titleViewId = R.id.adx_native_ad_title_text;
    viewBuilder.bodyViewId = R.id.adx_native_ad_subtitle_text;
    viewBuilder.clickViewId = viewBuilder.callToActionViewId = R.id.adx_native_ad_call_to_action_text;
    viewBuilder.markerViewId = R.id.adx_native_ad_mark_image;
    AdContext extraPmConfig = new AdContext(viewBuilder);
    SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decode("")));
    AdEventAdapter pmListener = new AdEventAdapter(originalListener, callback);
    // Non-positive sizes fall back to -1
    int height = adHeightDp > 0 ? adHeightDp : -1;
    // For example, a request of 320 by 0 gives width 320 and height -1.
    extraPmConfig.width = adWidthDp <= 0 ? -1 : adWidthDp;
    extraPmConfig.height = height;
    AdLoaderOptions.Builder optionsBuilder = new AdLoaderOptions.Builder();
    // Load type 1 leads to the mode 1 branch of the interceptor choice further down.
    optionsBuilder.preload = false;
    optionsBuilder.loadType = 1;
    optionsBuilder.viewConfig = extraPmConfig;
    optionsBuilder.listener = pmListener;
    AdLoaderOptions mOptions = optionsBuilder.build();
    SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decode("")));
    Preconditions.requireArgument(appContext, ConfigDecoder.decode(StringDecoder.decode("")));
    Preconditions.requireArgument(sourceId, ConfigDecoder.decode(StringDecoder.decode("")));
    Preconditions.requireArgument(mOptions, ConfigDecoder.decode(StringDecoder.decode("")));
    // Options without a listener are rebuilt around a DefaultAdListener, so the later requireState
    // check and every failure path always have a listener to notify.
    if (mOptions.listener == null) {
      DefaultAdListener defaultListener = new DefaultAdListener();
      AdLoaderOptions.Builder tempBuilder = new AdLoaderOptions.Builder();
      tempBuilder.preload = mOptions.preload;
      tempBuilder.loadType = mOptions.loadType;
      tempBuilder.viewConfig = mOptions.viewConfig;
      tempBuilder.listener = mOptions.listener;
      tempBuilder.listener = defaultListener;
      mOptions = tempBuilder.build();
      Preconditions.requireState(mOptions, ConfigDecoder.decode(StringDecoder.decode("")));
    } 
    int loadType = mOptions.loadType;
    AdRequest request = new AdRequest(sourceId, loadType);
    AdContext adSize = mOptions.viewConfig;
    Preconditions.requireState(adSize, ConfigDecoder.decode(StringDecoder.decode("")));
    AdEventListener eventListener = mOptions.listener;
    Preconditions.requireState(eventListener, ConfigDecoder.decode(StringDecoder.decode("")));
    // FlowState carries the view config, request, listener and preload flag through the whole
    // chain. The slot strategy is attached to it once found.
    FlowState loadFlow = new FlowState(adSize, request, eventListener, mOptions.preload);
    StorageHelper.logSimpleEvent2(sourceId);
    AdSlotConfig mAdSlotConfig = AdConfigManager.getConfig();
    String message;
    if (mAdSlotConfig == null) {
      AnalyticsReportKt.markFailure(sourceId, ConfigDecoder.decode(StringDecoder.decode("")));
      eventListener.onAdFailed(new ErrorInfo(request, AdType.NONE, AdErrorType.DEFAULT_CODE, ConfigDecoder.decode(StringDecoder.decode(""))));
      SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decode("")));
      message = ConfigDecoder.decode(StringDecoder.decode(""));
    } else {
      // A refused source ends the call silently: no onAdFailed, no error log.
      if (!AdErrorThrottle.shouldAllowType(loadFlow.sourceId))
        return; 
      AdSlotConfig.AdStrategy strategy = mAdSlotConfig.getStrategy(sourceId);
      StringBuilder stringBuilder;
      if (strategy == null) {
        AnalyticsReportKt.markFailure(sourceId, ConfigDecoder.decode(StringDecoder.decode("")));
        eventListener.onAdFailed(new ErrorInfo(request, AdType.NONE, AdErrorType.DEFAULT_CODE, ConfigDecoder.decode(StringDecoder.decode(""))));
        SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decode("")));
        stringBuilder = new StringBuilder();
        MessageBuilder.appendTo("", stringBuilder);
      } else {
        // The flow keeps the strategy for later steps. The request records the slot name and both
        // strategy values.
        loadFlow.callback = strategy;
        request.label = strategy.slotName;
        request.logValue(strategy.cacheStrategy, strategy.loadStrategy);
        String suffixKey;
        if (!strategy.isSlotEnable) {
          AnalyticsReportKt.markFailure(sourceId, ConfigDecoder.decode(StringDecoder.decode("")));
          eventListener.onAdFailed(new ErrorInfo(request, AdType.NONE, AdErrorType.DEFAULT_CODE, ConfigDecoder.decode(StringDecoder.decode(""))));
          SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decode("")) + sourceId);
          stringBuilder = new StringBuilder();
          stringBuilder.append(ConfigDecoder.decode(StringDecoder.decode("")));
          stringBuilder.append(sourceId);
          suffixKey = "";
        } else {
          // mSequenceFlow is the ordered list of ad sources to try. A null list is a state error,
          // and an empty list falls through to the failure branch after this block.
          List adSources = strategy.mSequenceFlow;
          if (adSources == null) {
            Preconditions.throwStateError();
            throw null;
          }
          if (!adSources.isEmpty()) {
            int startIndex;
            // With flow enabled, the start point comes from a cursor stored per slot id in
            // ObjectPrefsCache. A slot with no stored state gets a new one with cursor 2, sized to
            // the current list.
            if (strategy.isFlowEnabled()) {
              int size = adSources.size();
              Preconditions.requireArgument(loadFlow, ConfigDecoder.decode(StringDecoder.decode("")));
              CachedAd state = ObjectPrefsCache.INSTANCE.fetch(loadFlow.source.slotId);
              if (state == null) {
                state = new CachedAd();
                state.cursor = 2;
                state.flowSize = size;
                String slotId = loadFlow.source.slotId;
                state.slotId = slotId;
                ObjectPrefsCache cache = ObjectPrefsCache.INSTANCE;
                if (slotId == null) {
                  Preconditions.throwStateError();
                  throw null;
                }
                cache.store(slotId, state);
              } 
              // Keep the stored cursor within the current flow size
              if (state.cursor >= size) {
                // The stored cursor was saved against an earlier flow size, so it is pulled back
                // to the last valid value. For size 2 and cursor 2, the cursor becomes 1.
                state.cursor = size - 1;
                Object[] formatArgs = new Object[] { Integer.valueOf(size), Integer.valueOf(state.cursor) };
                String cursorMessage = String.format(ConfigDecoder.decode(StringDecoder.decode("")), Arrays.copyOf(formatArgs, 2));
                Preconditions.requireState(cursorMessage, ConfigDecoder.decode(StringDecoder.decode("")));
              } 
              // A negative cursor is reset to the same starting value a new state gets, 2. That
              // value is not checked again against the size.
              if (state.cursor < 0) {
                state.cursor = 2;
                Object[] formatArgs = new Object[] { Integer.valueOf(size), Integer.valueOf(state.cursor) };
                String cursorMessage = String.format(ConfigDecoder.decode(StringDecoder.decode("")), Arrays.copyOf(formatArgs, 2));
                Preconditions.requireState(cursorMessage, ConfigDecoder.decode(StringDecoder.decode("")));
              } 
              // The cursor counts from the end of the list. Size 5 with cursor 2 gives start index
              // 2. Size 2 with cursor clamped to 1 gives index 0.
              startIndex = size - state.cursor - 1;
            } else {
              startIndex = 0;
            } 
            // A true flag is persisted under a key built from AdErrorThrottle.flagKeyPrefix and
            // the source id before the load begins.
            AdPrefs.putBoolean2(AdErrorThrottle.flagKeyPrefix + ConfigDecoder.decode(StringDecoder.decode("")) + sourceId, true);
            Preconditions.requireArgument(strategy, ConfigDecoder.decode(StringDecoder.decode("")));
            Preconditions.requireArgument(mOptions, ConfigDecoder.decode(StringDecoder.decode("")));
            int mode = mOptions.loadType;
            // Pick the interceptor by load type and the slot's load/cache strategy
            AdLaunchCallback adInterceptAdapter;
            // Options built by this method carry load type 1. So a loadStrategy of 1 checks the
            // cache first, and any other value requests directly. Load type 2 chooses between
            // preload and launch handling by cacheStrategy.
            if (mode == 1) {
              if (strategy.loadStrategy == 1) {
                adInterceptAdapter = new CacheCheckInterceptor();
              } else {
                adInterceptAdapter = NativeAdRequester::requestNow;
              } 
            } else if (mode == 2) {
              if (strategy.cacheStrategy == 1) {
                adInterceptAdapter = new NodePreloadInterceptor();
              } else {
                adInterceptAdapter = new AdLaunchHandler();
              } 
            } else {
              adInterceptAdapter = NativeAdRequester::requestNow;
            } 
            // The chain starts at startIndex with no previous error and smart strategy on. The
            // return skips the error log, which only failure paths reach.
            adInterceptAdapter.continueLoad(appContext, loadFlow, adSources, startIndex, null, true);
            return;
          } 
          // This point is reached only when the strategy is enabled but its source list is empty.
          AnalyticsReportKt.markFailure(sourceId, ConfigDecoder.decode(StringDecoder.decode("")));
          eventListener.onAdFailed(new ErrorInfo(request, AdType.NONE, AdErrorType.DEFAULT_CODE, ConfigDecoder.decode(StringDecoder.decode(""))));
          SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decode("")));
          stringBuilder = new StringBuilder();
          stringBuilder.append(ConfigDecoder.decode(StringDecoder.decode("")));
          stringBuilder.append(sourceId);
          suffixKey = "";
        } 
        // Both inner branches set suffixKey, and the decoded result replaces the source id as the
        // message suffix.
        logSuffix = ConfigDecoder.decode(StringDecoder.decode(suffixKey));
      } 
      // In the missing-strategy branch, logSuffix is still the source id, so that message ends
      // with it.
      message = stringBuilder.append(logSuffix).toString();
    } 
    // Each failure branch ends here after its onAdFailed call. The success and throttle paths
    // return before this line.
    DebugLog2.logError(message);
  }
  
  // the plain step of the chain: asks the slot's sources from the given one on, with no cache
  private static void requestNow(Context context, FlowState flow, List<AdSlotConfig.AdConfigListener> configs, int index, ErrorInfo lastError, boolean useSmartStrategy) {
    // All arguments pass unchanged, with null for the one extra parameter that
    // NativeAdController.requestAd takes.
    NativeAdController.requestAd(context, flow, configs, index, lastError, null, useSmartStrategy);
  }

  /**
   * Fails when AdSdkRegistry has no ad config yet. Otherwise it stores the activity as the resumed
   * one, replacing any earlier activity.
   */
  @JvmStatic
  public static final void setCurrentActivity(@NotNull Activity activity) {
    Preconditions.requireParameter(activity, StringDecoder.decode(""));
    if (AdSdkRegistry.adConfig == null) {
      Preconditions.throwWrapped(StringDecoder.decode(""));
      throw null;
    }
    AppContextHolder2.resumedActivity = activity;
  }
}
