/*
 * Runs a native ad waterfall for one slot and hands finished ad nodes to the flow's
 * AdEventListener. requestAd takes the config at the given index, builds a loader from its name
 * and checks the daily, hit and block throttles. It then either starts a load with a callback
 * object or moves on to index + 1, directly or through AdLaunchCallback. Once the index leaves the
 * list, it restarts at the index AdErrorThrottle.findFirstHitIndex gives, shows a bottom image ad,
 * or reports no fill. handleCachedAd and handleLoadedAd deliver nodes already held in the shared
 * AdNodeCache. The FlowState is shared by all of these: its scheduler, source, tag, parent and
 * config are read and written along the way.
 */
package app.widget.core;

import android.content.Context;
import android.text.TextUtils;

import ddw.paz.log.LocalLogTag;

import dlx.wgbd.nnad.smart.AdSmartManager;

import java.util.List;

import mox.spx.adnqs.AdNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Has only static methods and no fields; all state lives in the FlowState passed in and in the
 * AdNodeCache singleton.
 */
@LocalLogTag("NativeAdController")
public final class NativeAdController {

  /**
   * Returns true only when a non-null node is given to the scheduler, which happens for sourceId 1
   * or 2. A null node or any other sourceId yields false. Both delivering branches cast the node,
   * so it must be a NativeAdNode.
   */
  public static final boolean handleLoadedAd(@Nullable String slotId, @NotNull AdEventListener scheduler, @NotNull FlowState flow, @Nullable AdNode adNode) {

    Preconditions.requireArgument(scheduler, ConfigDecoder.decode(StringDecoder.decode("")));
    Preconditions.requireArgument(flow, ConfigDecoder.decode(StringDecoder.decode("")));

    boolean result;
    // sourceId 1 reuses a cached node for this flow: it takes the node out of the cache and points
    // its view provider at the new flow.
    if (adNode != null && flow.sourceId == 1) {
      AppContextHolder3.getInstance().removeNode(slotId, adNode);
      NativeAdNode nodeAn = (NativeAdNode)adNode;

      AdViewProvider cachedQ = nodeAn.source;
      // The previous listener must be read here, before setListener below replaces it.
      FlowState cachedListener = cachedQ == null ? null : cachedQ.listener;
      AdViewProvider cachedQ2 = nodeAn.source;
      if (cachedQ2 != null) {
        cachedQ2.setListener(flow);
      }
      if (cachedListener != null) {
        // flow.source must be non-null on this path; otherwise the call ends in a state error.
        AdRequest adRequest = flow.source;
        if (adRequest == null) {
          Preconditions.throwStateError();
          throw null;
        }

        // Linking the old flow to this one makes the ShowCallback built in requestAd use this
        // flow's tag and scheduler for later shows and clicks, since those handlers prefer
        // flow.parent.
        cachedListener.parent = flow;
      } else {
        // A node with no previous listener is still delivered; only an error is logged.
        SdkLogger.logError(ConfigDecoder.decode(StringDecoder.decode("")));
      }
      scheduler.onAdSuccess(nodeAn);
      String msg = ConfigDecoder.decode(StringDecoder.decode(""));
      SdkLogger.logDebug(msg);
      StorageHelper.logPairEvent3(slotId, adNode.placement.mName);
      result = true;
    } else if (adNode != null && flow.sourceId == 2) {
      scheduler.onAdSuccess((NativeAdNode)adNode);
      String msg = ConfigDecoder.decode(StringDecoder.decode(""));
      SdkLogger.logDebug(msg);
      result = true;
    } else {
      // sourceId 3 only calls a label helper; the result stays false.
      if (flow.sourceId == 3) {
        StringBuilderUtil.appendLabel("");
      }
      result = false;
    }
    return result;
  }

  /**
   * Looks up the cached node at (slotId, index) and passes it on only if bit 0x10000000 of its
   * form type is set. For example, form type 0x10000001 & 0x10000000 gives 268435456 and the node
   * passes, while 0x00000001 gives 0 and null is passed, so the result is false.
   */
  public static final boolean handleCachedAd(@Nullable String slotId, @NotNull AdEventListener scheduler, @NotNull FlowState flow, int index) {

    Preconditions.requireArgument(scheduler, ConfigDecoder.decode(StringDecoder.decode("")));
    Preconditions.requireArgument(flow, ConfigDecoder.decode(StringDecoder.decode("")));
    AdNodeCache cache = AppContextHolder3.getInstance();
    AdNode node = cache.getNode(slotId, index);
    NativeAdNode nodeAn = null;
    // only nodes flagged as native are handed on
    if (node != null && (node.getFormType() & 0x10000000) == 268435456) {
      // A flagged node that is not a NativeAdNode becomes null here instead of throwing, so
      // handleLoadedAd returns false for it.
      try {
        nodeAn = (NativeAdNode)node;
      } catch (Throwable th) {
        nodeAn = null;
      }
    }

    return handleLoadedAd(slotId, scheduler, flow, nodeAn);
  }

  /**
   * Tries the config at index and advances with index + 1 after each skip or failure. lastError
   * carries the previous failure into the next ErrorInfo on the paths that take it.
   * useSmartStrategy gates AdSmartManager recording and is forced false on retries after a load
   * error or exception. A non-null callback takes over the advance on the blocked, error and
   * exception paths.
   */
  public static final void requestAd(@Nullable Context context, @NotNull FlowState flow, @Nullable List<AdSlotConfig.AdConfigListener> configs, int index, @Nullable ErrorInfo lastError, @Nullable AdLaunchCallback callback, boolean useSmartStrategy) {

    Preconditions.requireArgument(flow, ConfigDecoder.decode(StringDecoder.decode("")));

    AdEventListener scheduler = flow.scheduler;
    // flow.source must be non-null, because its fields are read right away.
    AdRequest adRequest = flow.source;
    String slotId = adRequest.slotId;
    String label = adRequest.label;
    AdSlotConfig.AdStrategy adStrategy = flow.callback;
    // The global ad config must already be loaded, or the call ends in a state error before
    // anything is reported.
    AdSlotConfig sdkConfig = AdConfigManager.getConfig();
    AdLoadTask adTask = null;
    if (sdkConfig == null) {
      Preconditions.throwStateError();
      throw null;
    }
    // This scheme value feeds both the hit-limit check and findFirstHitIndex below.
    String scheme = sdkConfig.getValue(ConfigDecoder.decode(StringDecoder.decode("")));
    // The position is stored on the shared request before any branch runs, including the
    // fallthrough for an out-of-range index.
    adRequest.counter = index;

    // A negative index skips the waterfall and goes straight to the restart and fallback logic at
    // the end.
    if (index >= 0) {
      // configs may be null only when index is negative.
      if (configs == null) {
        Preconditions.throwStateError();
        throw null;
      }

      // An index past the last config also falls through to the restart and fallback logic.
      if (index < configs.size()) {
        Object adConfigObj = configs.get(index);
        if (adConfigObj == null) {
          Preconditions.throwStateError();
          throw null;
        } else {
          AdSlotConfig.AdConfigListener adConfigTemp = (AdSlotConfig.AdConfigListener)adConfigObj;
          String formType = adConfigTemp.name;
          // An empty config name ends the whole request with INVALID_CONFIG reported to the
          // scheduler; the next config is not tried.
          if (TextUtils.isEmpty(formType)) {
            AnalyticsReportKt.markFailure(slotId, ConfigDecoder.decode(StringDecoder.decode("")));
            ErrorInfo errorInfo = new ErrorInfo(adRequest, AdType.NONE, AdErrorType.INVALID_CONFIG, ConfigDecoder.decode(StringDecoder.decode("")), lastError);
            scheduler.onAdFailed(errorInfo);
            SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decode("")) + slotId + ConfigDecoder.decode(StringDecoder.decode("")) + index);
            Logger4.logError(ConfigDecoder.decode(StringDecoder.decode("")) + slotId + ConfigDecoder.decode(StringDecoder.decode("")));
            String.valueOf(index);
            ConfigDecoder.decode(StringDecoder.decode(""));
            return;
          }

          // The tag is set before the loader is chosen, and the show and click handlers read it
          // later, possibly through a parent flow.
          flow.tag = formType;
          // Only these four names map to a loader; any other name leaves adTask null.
          if ((AdType.TENCENT.mName).equals(formType)) {
            adTask = new TencentNativeAdEngine(context, adConfigTemp);
          } else if ((AdType.FEED.mName).equals(formType)) {
            adTask = new FeedAdLoader(context, adConfigTemp);
          } else if ((AdType.BANNER.mName).equals(formType)) {
            adTask = new BannerAdLoader(context, adConfigTemp);
          } else if ((AdType.KUAISHOU_FEED.mName).equals(formType)) {
            adTask = new KuaishouFeedLoader(context, adConfigTemp);
          }

          SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decode("")) + slotId + ConfigDecoder.decode(StringDecoder.decode("")) + formType + ConfigDecoder.decode(StringDecoder.decode("")) + adTask);

          // An unknown name also ends the request with INVALID_CONFIG instead of advancing the
          // waterfall.
          if (adTask == null) {
            AnalyticsReportKt.markFailure(slotId, ConfigDecoder.decode(StringDecoder.decode("")));
            ErrorInfo errorInfo = new ErrorInfo(adRequest, AdType.NONE, AdErrorType.INVALID_CONFIG, ConfigDecoder.decode(StringDecoder.decode("")) + formType + "", lastError);
            scheduler.onAdFailed(errorInfo);
            SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decode("")) + slotId + ConfigDecoder.decode(StringDecoder.decode("")) + index);
            Logger4.logError(ConfigDecoder.decode(StringDecoder.decode("")) + slotId + ConfigDecoder.decode(StringDecoder.decode("")) + formType);
            String.valueOf(index);
            ConfigDecoder.decode(StringDecoder.decode(""));
            return;
          }

          // createAd runs before the throttle checks, so its AdType appears in the skip errors
          // below.
          AdType adType = adTask.createAd();

          // A config over its daily limit is skipped by direct recursion even when a callback
          // exists. The new error, built without lastError, replaces the old one.
          if (!AdErrorThrottle.checkDailyLimit(slotId, index, adConfigTemp.getDailyLimit())) {
            ErrorInfo errorInfo = new ErrorInfo(adRequest, adType, AdErrorType.DAILY_LIMIT, ConfigDecoder.decode(StringDecoder.decode("")));
            SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decode("")) + slotId + ConfigDecoder.decode(StringDecoder.decode("")) + index);
            requestAd(context, flow, configs, index + 1, errorInfo, callback, useSmartStrategy);
            return;
          } else if (!AdErrorThrottle.isHitLimitReached(scheme, adConfigTemp.getHitLimit(), slotId, index)) {
            ErrorInfo errorInfo = new ErrorInfo(adRequest, adType, AdErrorType.HIT_LIMIT, ConfigDecoder.decode(StringDecoder.decode("")));
            SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decode("")) + slotId + ConfigDecoder.decode(StringDecoder.decode("")) + index);
            requestAd(context, flow, configs, index + 1, errorInfo, callback, useSmartStrategy);
            return;
          } else if (AdErrorThrottle.isBlocked(adConfigTemp)) {
            ErrorInfo errorInfo = new ErrorInfo(adRequest, adType, AdErrorType.BLOCKED, ConfigDecoder.decode(StringDecoder.decode("")));
            SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decode("")) + slotId + ConfigDecoder.decode(StringDecoder.decode("")) + index);
            String.valueOf(index);

            AnalyticsReportKt.markFailure(slotId, ConfigDecoder.decode(StringDecoder.decode("")));

            if (callback == null) {
              requestAd(context, flow, configs, index + 1, errorInfo, callback, useSmartStrategy);
            } else {
              callback.continueLoad(context, flow, configs, index + 1, errorInfo, useSmartStrategy);
            }

            return;
          } else {
            String msg = ConfigDecoder.decode(StringDecoder.decode(""));
            SdkLogger.logDebug(msg + slotId + ConfigDecoder.decode(StringDecoder.decode("")) + formType);
            String.valueOf(index);

            // From here the request is counted as sent for this form type, whatever the load later
            // returns.
            AnalyticsReportKt.reportRequest(slotId, formType);

            AdLoadTask loadTask;
            // The loader calls these handlers after loadAd; they capture flow, slotId, index,
            // formType, configs, adStrategy and callback from this call.
            AdLoadTask.ShowCallback showCallbackTemp = new AdLoadTask.ShowCallback() {
              @Override
              public void onShow() {

                // If handleLoadedAd has linked this flow to a reusing flow, the show is reported
                // under that flow's tag.
                FlowState current = flow;
                FlowState parent = current.parent;
                if (parent != null) {
                  current = parent;
                }

                String logSlotId;
                String suffix;
                if (current.sourceId == 2) {
                  logSlotId = slotId;
                  suffix = "";
                } else {
                  logSlotId = slotId;
                  suffix = "";
                }
                ConfigDecoder.decode(StringDecoder.decode(suffix));

                String.valueOf(index);
                String tag = current.tag;

                String adUnitId = adConfigTemp.adUnitId;

                StorageHelper.reportEventD(logSlotId, tag);
              }

              @Override
              public void onAdClicked() {

                // The click is logged with slotId and index, then forwarded to the scheduler of
                // the parent flow when one is set, otherwise to this flow's scheduler.
                StringBuilder builder = new StringBuilder();
                StringBuilderUtil.appendPrefix("", builder);
                StringBuilderUtil.appendWithSuffix(builder, slotId, "");
                SdkLogger.logDebug(builder.append(index).toString());
                FlowState tmpFlow = flow;

                FlowState parent = tmpFlow.parent;
                if (parent != null) {
                  tmpFlow = parent;
                }

                String.valueOf(index);
                String clickTag = tmpFlow.tag;

                String adUnitId = adConfigTemp.adUnitId;

                AnalyticsReportKt.reportClick(slotId, clickTag);

                String.valueOf(index);
                String statTag = tmpFlow.tag;
                String statAdUnitId = adConfigTemp.adUnitId;
                StringBuilderUtil.joinParts("", slotId, statTag, "");

                tmpFlow.scheduler.onAdClicked();
              }

              @Override
              @LocalLogTag("NativeAdController")
              public void onAdError(@NotNull ErrorInfo error) {

                // Every error marks a failure and moves on to index + 1 with smart recording off.
                // The incoming error becomes lastError for the next step.
                Preconditions.requireArgument(error, ConfigDecoder.decode(StringDecoder.decode("")));
                SdkLogger.logWarn(error.toString());
                // Only NO_FILL errors are recorded in the throttle and fed to AdSmartManager, with
                // result 0.
                if (error.message == AdErrorType.NO_FILL) {
                  AdErrorThrottle.recordError(adConfigTemp);
                  // adStrategy, taken from flow.callback, must be non-null whenever a NO_FILL
                  // error arrives.
                  if (adStrategy == null) {
                    Preconditions.throwStateError();
                    throw null;
                  }

                  if (adStrategy.isFlowEnabled() && useSmartStrategy) {
                    String smartSlotId = slotId;
                    // configs is known to be non-null here, since the index check at the top
                    // already required it.
                    int configSize = configs.size();
                    AdSlotConfig.AdStrategy strategy = adStrategy;
                    new AdSmartManager(smartSlotId, configSize, strategy.adBestLineLow, strategy.adBestLineHigh).recordResult(index, 0, adRequest);
                  }
                }

                StringBuilder builder = new StringBuilder();
                StringBuilderUtil.appendPrefix("", builder);
                StringBuilderUtil.appendWithSuffix(builder, slotId, "");
                SdkLogger.logDebug(builder.append(index).append(String.valueOf(error)).toString());

                StringBuilder errorBuilder = new StringBuilder();
                errorBuilder.append(ConfigDecoder.decode(StringDecoder.decode("")));
                errorBuilder.append(error.getExtra());
                errorBuilder.append(ConfigDecoder.decode(StringDecoder.decode("")));
                StringBuilderUtil.appendWithSuffix(errorBuilder, slotId, "");
                Logger4.logError(errorBuilder.append(index).toString());

                String.valueOf(index);
                String errorText = error.toString();

                String adUnitId = adConfigTemp.adUnitId;
                AdRequest request = flow.source;

                AnalyticsReportKt.markFailure(slotId, errorText);
                String.valueOf(index);

                String retryAdUnitId = adConfigTemp.adUnitId;
                AdRequest retryRequest = flow.source;

                // The retry is recorded before the next index is requested, so it is counted even
                // if that step fails at once.
                AnalyticsReportKt.recordRetry(slotId, formType);
                AdLaunchCallback launchCallback = callback;
                if (launchCallback == null) {
                  NativeAdController.requestAd(context, flow, configs, index + 1, error, launchCallback, false);
                } else {
                  launchCallback.continueLoad(context, flow, configs, index + 1, error, false);
                }
              }

              // On success it resets the unit's throttle if expired, wraps the provider in a
              // NativeAdNode with flow.config and delivers it. It may cache the node and then
              // records result 1 with AdSmartManager.
              @Override
              public void onLoaded(@NotNull AdViewProvider adViewProvider) {

                Preconditions.requireArgument(adViewProvider, ConfigDecoder.decode(StringDecoder.decode("")));
                AdErrorThrottle.resetUnitIfExpired(adConfigTemp);

                StringBuilder builder = new StringBuilder();
                StringBuilderUtil.appendPrefix("", builder);
                StringBuilderUtil.appendWithSuffix(builder, slotId, "");
                SdkLogger.logDebug(builder.append(index).toString());

                String slotIdTmp = slotId;
                String.valueOf(index);

                String var11 = formType;
                String adUnitId = adConfigTemp.adUnitId;
                AdRequest adReq = flow.source;

                StorageHelper.reportEventC(slotIdTmp, var11);

                NativeAdNode adNodeTemp = new NativeAdNode(slotId, label, adType, adConfigTemp.adUnitId, adViewProvider, flow.config, null);

                // The listener is set before delivery, the same order handleLoadedAd uses when it
                // rewires a reused node.
                adViewProvider.setListener(flow);
                flow.scheduler.onAdSuccess(adNodeTemp);
                AdSlotConfig.AdConfigListener loadedConfig = adConfigTemp;
                Preconditions.requireArgument(loadedConfig, ConfigDecoder.decode(StringDecoder.decode("")));
                String adServerTypeName = loadedConfig.name;
                boolean nameMatches = false;
                if (adServerTypeName != null) {
                  // Configs whose name contains the decoded marker skip the caching and logging
                  // below.
                  nameMatches = TextUtils2.contains(adServerTypeName, ConfigDecoder.decode(StringDecoder.decode("")), false, 2);
                }
                if (!nameMatches) {
                  String logSlotId;
                  String suffix;
                  // Only sourceId 2 stores the loaded node in the shared cache.
                  if (flow.sourceId == 2) {
                    AdNodeCache nodeCache = AppContextHolder3.getInstance();
                    // Only positions 0 to 19 are stored. A node loaded at index 20 is still
                    // delivered but never cached.
                    int cacheIndex = index;
                    if (nodeCache == null) {
                      throw null;
                    }
                    // the cache keeps up to 20 nodes per slot
                    if (cacheIndex >= 0 && cacheIndex <= 19) {
                      // The cache row is keyed by the node's ad unit id, not by the request's
                      // slotId.
                      String nodeSlotId = adNodeTemp.adUnitId;
                      // Locking the class makes the row's get, create and put atomic with respect
                      // to other code that locks the same class.
                      synchronized (AdNodeCache.class) {
                        AdNode[] nodes = nodeCache.nodesBySlot.get(nodeSlotId);
                        if (nodes == null) {
                          // A missing row gets 20 empty positions, one for each cacheable index.
                          nodes = new AdNode[20];
                          nodeCache.nodesBySlot.put(nodeSlotId, nodes);
                        }
                        // Covers an existing row created elsewhere that is shorter than 20.
                        if (cacheIndex < nodes.length) {
                          String placementName = adNodeTemp.placement.mName;
                          StorageHelper.reportEvent(ConfigDecoder.decode(StringDecoder.decode("")), nodeSlotId, placementName, "");
                          // A node already cached at this position is overwritten.
                          nodes[cacheIndex] = adNodeTemp;
                        }
                      }
                    }
                    logSlotId = slotId;
                    suffix = "";
                  } else {
                    logSlotId = slotId;
                    suffix = "";
                  }
                  ConfigDecoder.decode(StringDecoder.decode(suffix));
                  String.valueOf(index);
                  String cachedFormType = formType;
                  String cachedAdUnitId = adConfigTemp.adUnitId;
                  AdRequest cachedRequest = flow.source;
                  StringBuilderUtil.joinParts("", logSlotId, cachedFormType, "");
                }

                // Unlike onAdError, every successful load requires a non-null adStrategy.
                if (adStrategy == null) {
                  Preconditions.throwStateError();
                  throw null;
                }

                // Records result 1 for this index, against 0 for a no-fill, using the strategy's
                // low and high lines and this waterfall's config count.
                if (adStrategy.isFlowEnabled() && useSmartStrategy) {
                  String slotIdTmp2 = slotId;
                  int configSize = configs.size();
                  AdSlotConfig.AdStrategy strategy2 = adStrategy;
                  int lowLine = strategy2.adBestLineLow;
                  int highLine = strategy2.adBestLineHigh;

                  AdSmartManager mag = new AdSmartManager(slotIdTmp2, configSize, lowLine, highLine);
                  mag.recordResult(index, 1, adRequest);
                }
              }

              // Reports the dismissal under this flow's own formType; unlike show and click, it
              // does not look at the parent flow.
              @Override
              public void onDismissed() {
                String slotIdTmp = slotId;
                String.valueOf(index);
                String formTypeTmp = formType;
                String adUnitId = adConfigTemp.adUnitId;

                StorageHelper.reportEventB(slotIdTmp, formTypeTmp);
              }
            };

            // loadAd only starts the load; the outcome arrives later through the ShowCallback
            // handlers, so the method returns here.
            try {
              AdRequest request = adRequest;
              AdContext adContextTemp = flow.config;
              loadTask = adTask;
              loadTask.loadAd(request, adContextTemp, showCallbackTemp);
              return;
            } catch (Exception e) {
              SdkLogger.logError(ConfigDecoder.decode(StringDecoder.decode("")) + e);

              String errorPrefix = ConfigDecoder.decode(StringDecoder.decode(""));
              String errorText = String.valueOf(e);
              String slotPrefix = ConfigDecoder.decode(StringDecoder.decode(""));
              Logger4.logError(errorPrefix + errorText + slotPrefix + slotId + ConfigDecoder.decode(StringDecoder.decode("")) + index);

              String.valueOf(index);
              AnalyticsReportKt.markFailure(slotId, ConfigDecoder.decode(StringDecoder.decode("")));
              ErrorInfo errorInfo = new ErrorInfo(adRequest, adType, AdErrorType.LOAD_EXCEPTION, ConfigDecoder.decode(StringDecoder.decode("")), lastError);

              if (callback == null) {
                requestAd(context, flow, configs, index + 1, errorInfo, callback, false);
              } else {
                callback.continueLoad(context, flow, configs, index + 1, errorInfo, false);
              }

              return;
            }
          }
        }
      }
    }

    // After the waterfall ends or a negative index arrives, the request restarts at the index
    // findFirstHitIndex returns, with no lastError carried. A result of -1 falls back to the
    // bottom ad.
    int nextIndex = AdErrorThrottle.findFirstHitIndex(scheme, configs, slotId);
    if (nextIndex != -1) {
      requestAd(context, flow, configs, nextIndex, (ErrorInfo)null, callback, useSmartStrategy);
      return;
    }

    // A missing config or bottomBean gives an empty image URL and a disabled bottom ad.
    AdSlotConfig config = AdConfigManager.getConfig();
    AdSlotConfig.BottomBean bottomBean;
    String adStrategyTemp;
    if (config != null && (bottomBean = config.bottomBean) != null) {
      adStrategyTemp = bottomBean.nativeBottomImgUrl;
    } else {
      adStrategyTemp = "";
    }

    AdSlotConfig var8 = AdConfigManager.getConfig();
    AdSlotConfig.BottomBean bottomBean1;
    boolean enableBottom;
    if (var8 != null && (bottomBean1 = var8.bottomBean) != null) {
      enableBottom = bottomBean1.isEnableNativeBottom;
    } else {
      enableBottom = false;
    }

    String logNatBotAd = ConfigDecoder.decode(StringDecoder.decode(""));
    String message = adStrategyTemp + ConfigDecoder.decode(StringDecoder.decode("")) + enableBottom;
    SdkLogger.logDebug(logNatBotAd + message);
    // The bottom ad is shown only when it is enabled and an image URL is present; otherwise no
    // fill is reported.
    if (enableBottom && !TextUtils.isEmpty(adStrategyTemp)) {
      SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decode("")) + slotId);

      AdRequest bottomRequest = flow.source;
      // context is required only on this path; a null context ends in a state error.
      if (context == null) {
        Preconditions.throwStateError();
        throw null;
      }
      Preconditions.requireArgument(context, ConfigDecoder.decode(StringDecoder.decode("")));
      Preconditions.requireArgument(flow, ConfigDecoder.decode(StringDecoder.decode("")));
      AdContext bottomContext = flow.config;
      BottomAdShowCallback bottomListener = new BottomAdShowCallback(flow, bottomRequest, lastError, slotId, label);
      Preconditions.requireArgument(bottomRequest, ConfigDecoder.decode(StringDecoder.decode("")));
      Preconditions.requireArgument(bottomContext, ConfigDecoder.decode(StringDecoder.decode("")));
      Preconditions.requireArgument(bottomListener, ConfigDecoder.decode(StringDecoder.decode("")));
      // The bottom ad is delivered at once by calling onLoaded directly with a factory, not
      // through a loader.
      bottomListener.onLoaded(new BottomImageAdViewFactory(bottomListener));
    } else {
      Logger4.logError(ConfigDecoder.decode(StringDecoder.decode("")) + slotId);
      // The final no-fill error wraps lastError, so the last config failure reaches the scheduler
      // along with it.
      ErrorInfo errorInfo = new ErrorInfo(adRequest, AdType.NONE, AdErrorType.NO_FILL, ConfigDecoder.decode(StringDecoder.decode("")), lastError);
      scheduler.onAdFailed(errorInfo);

      SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decode("")) + slotId + ConfigDecoder.decode(StringDecoder.decode("")) + index);
      String.valueOf(index);
      String var23 = AdErrorType.NO_FILL.message;
      AnalyticsReportKt.reportNoAd(slotId, var23);
    }
    return;
  }


}
