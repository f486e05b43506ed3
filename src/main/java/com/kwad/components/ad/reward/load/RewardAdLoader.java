/*
 * Requests reward-video ads for a scene and hands the results to a RewardLoadCallback in two
 * stages: loaded, then cached. loadRewardAds sends the request through KsAdLoadManager. onSuccess
 * keeps only reward-capable templates via filterTemplatesForScene and filterRewardTemplates, and
 * wraps the whole result in one KsRewardVideoAdControl. It reports load success on the UI thread,
 * then caches video where needed. Cache results go through notifyCacheResult and postCacheResult
 * to notifyCacheSuccess on the UI thread. All failures go through the listener's onError, which
 * reports them and calls the callback's onError on the UI thread.
 */
package com.kwad.components.ad.reward.load;

import app.widget.core.StringDecoder;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.ad.cache.VideoCacheHelper;
import com.kwad.components.ad.cache.VideoCacheListener;
import com.kwad.components.ad.reward.KsRewardVideoAdControl;
import com.kwad.components.ad.reward.monitor.RewardCacheMonitor;
import com.kwad.components.ad.reward.monitor.RewardErrorMonitor;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.core.component.api.preload.PreloadComponent;
import com.kwad.components.core.guard.StackCheckManager;
import com.kwad.components.core.request.AdLoadListener;
import com.kwad.components.core.request.RequestListener;
import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.d.AdLoadReporter;
import com.kwad.sdk.components.Components;
import com.kwad.sdk.core.config.SdkConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.response.util.AdInfoHelper;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.DownloadModelUtils;
import com.kwad.sdk.utils.ReflectUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ThrowableUtils;

import java.util.ArrayList;
import java.util.List;

public final class RewardAdLoader {

    /**
     * 过滤激励模板
     */
    @NonNull
    public static List<AdTemplate> filterRewardTemplates(SceneImpl sceneImpl, List<AdTemplate> adTemplateList) {
        // A new list is always returned, empty when nothing qualifies; the input list must not be
        // null, since isEmpty is called on it.
        ArrayList<AdTemplate> arrayList = new ArrayList<>();
        if (adTemplateList.isEmpty()) {
            return arrayList;
        }
        for (AdTemplate adTemplate : adTemplateList) {
            if (adTemplate == null) {
                continue;
            }
            // Templates that arrive without a scene take the request's scene, which changes the
            // caller's objects in place.
            if (adTemplate.mAdScene == null) {
                adTemplate.mAdScene = sceneImpl;
            }
            AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
            int adPlayableStatus = AdInfoHelper.getPlayableStatus(adInfo);
            // A template is kept if any one of these holds: the preview flag is set, it is a
            // native reward ad, its playable status is 1 with a non-empty playable URL, or it is a
            // direct reward ad. For example, status 1 with an empty URL is dropped unless another
            // condition holds. Null entries are skipped.
            if (adTemplate.isNativeRewardPreview
                    || AdInfoHelper.isNativeRewardAd(adInfo)
                    || (adPlayableStatus == 1 && !TextUtils.isEmpty(AdInfoHelper.getPlayableUrl(adInfo)))
                    || AdInfoHelper.isDirectRewardAd(adInfo)
            ) {
                arrayList.add(adTemplate);
            }
        }

        return arrayList;
    }

    /**
     * 加载激励广告
     */
    public static void loadRewardAds(KsScene ksScene, @NonNull final RewardLoadCallback rewardLoadCallback) {
        // Monotonic start time, later passed to reportDataLoaded and reportLoadFinished to measure
        // durations.
        final long mStartTimestamp = SystemClock.elapsedRealtime();
        final SceneImpl sceneImpl = SceneImpl.covert(ksScene);
        AdLoadReporter.b(sceneImpl);
        RewardMonitor.reportLoadStart(true, sceneImpl.getPosId());
        boolean isNormalScene = StackCheckManager.getInstance().checkAndReport(sceneImpl,
                StringDecoder.decode(""));
        // The ad style is set on the scene before ImpInfo is built from it below.
        sceneImpl.setAdStyle(2);

        KsAdLoadManager.getInstance().loadAd(new AdRequestModel.Builder()
                .impInfo(new ImpInfo(sceneImpl))
                .normalScene(isNormalScene)
                .requestHandler(new RequestListener() {
                    // Runs on a worker thread, as the annotation states; it marks the request
                    // start for monitoring.
                    @Override
                    @WorkerThread
                    public final void onStrategySelected() {
                        RewardMonitor.reportRequestStart(true, sceneImpl.posId);
                    }
                }).loadListener(new AdLoadListener() {

                    @Override
                    public final void onSuccess(@NonNull AdResultData adResultData, boolean fromCache) {
                        RewardMonitor.reportRequestSuccess(true, sceneImpl.posId);
                        // 1. 过滤可用的激励模板
                        List<AdTemplate> proceedTemplateList = filterTemplatesForScene(sceneImpl, adResultData.getProceedTemplateList());
                        // 2. 如果模板是空，请执行失败回调
                        if (proceedTemplateList.isEmpty()) {
                            // This calls this listener's own onError, so the error is reported and
                            // delivered on the UI thread; testErrorMsg replaces the standard
                            // no-fill message when it is non-empty.
                            onError(ErrorCode.NO_FILL.errorCode,
                                    TextUtils.isEmpty(adResultData.testErrorMsg) ? ErrorCode.NO_FILL.msg : adResultData.testErrorMsg);
                            DownloadModelUtils.track(StringDecoder.decode(""), StringDecoder.decode(""));
                        } else {
                            final AdVideoPreCacheConfig videoPreCacheConfig =
                                    AdResultData.obtainVideoPreCacheConfig(adResultData, SdkConfig.getRewardPreCacheConfig());
                            // This list always holds one control built from the whole result,
                            // however many templates passed the filter.
                            final List<KsRewardVideoAd> cg = new ArrayList<>();

                            // The first filtered template stands for the whole batch in every
                            // monitor report and callback below.
                            final AdTemplate baseAdTemplate = proceedTemplateList.get(0);
                            cg.add(new KsRewardVideoAdControl(adResultData));

                            RewardCacheMonitor.reportPreCacheConfig(baseAdTemplate, fromCache, videoPreCacheConfig);
                            RewardMonitor.reportDataLoaded(true, proceedTemplateList.get(0), proceedTemplateList.size(), mStartTimestamp);
                            AdLoadReporter.a(sceneImpl, proceedTemplateList.size());
                            // Each call is wrapped in its own try block, so an exception thrown by
                            // the publisher's listener does not stop the reflective call. Both
                            // exceptions are dropped.
                            ThrowableUtils.runOnUiThread(new Task() {
                                @Override
                                public final void doTask() {
                                    try {
                                        KsAdLoadManager.getInstance().addAdList(cg);
                                        rewardLoadCallback.notifyLoadSuccess(baseAdTemplate, cg);
                                    } catch (Throwable ignore) {
                                    }
                                    try {
                                        // The reflective call is passed the control count, which
                                        // here is always 1.
                                        ReflectUtils.callMethod(rewardLoadCallback, StringDecoder.decode(""), cg.size());
                                    } catch (Throwable ignore) {
                                    }
                                }
                            });
                            //检查预加载组件
                            try {
                                if (Components.getComponent(PreloadComponent.class) != null) {
                                    Components.getComponent(PreloadComponent.class);
                                    proceedTemplateList.get(0);
                                    AdInfoHelper.getAdInfo(proceedTemplateList.get(0));
                                }
                            } catch (Exception e) {
                                //do nothing
                            }


                            final List<KsRewardVideoAd> filteredAds = new ArrayList<>();
                            RewardMonitor.reportCacheStart(true, baseAdTemplate);

                            // When true, a cache failure still reports cache success with the full
                            // list; when false, a failure reports nothing from the listener.
                            final boolean cacheEnabled = SdkConfig.isNotifyOnCacheFailEnabled();

                            boolean isDirect = false; // 是否有无需缓存视频即可回调的广告

                            for (final KsRewardVideoAd adControl : cg) {
                                AdTemplate adTemplate = ((KsRewardVideoAdControl) adControl).getAdTemplate();

                                AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
                                // The same checks as the filter, without the playable case, so
                                // playable ads go through video caching. Matching ads count as
                                // ready at once and report cache success without caching.
                                if (adTemplate.isNativeRewardPreview || AdInfoHelper.isNativeRewardAd(adInfo) || AdInfoHelper.isDirectRewardAd(adInfo)) {
                                    isDirect = true;
                                    filteredAds.add(adControl);
                                    notifyCacheResult(baseAdTemplate, rewardLoadCallback, filteredAds);
                                } else {
                                    // filteredAds is shared by every callback; the emptiness check
                                    // after the loop sees only the additions made by the time
                                    // cacheVideo returns.
                                    VideoCacheHelper.cacheVideo(adTemplate, true, videoPreCacheConfig, new VideoCacheListener() {
                                        @Override
                                        public final void onCacheSuccess() {
                                            Logger2.d(StringDecoder.decode(""), StringDecoder.decode(""));
                                            filteredAds.add(adControl);
                                            notifyCacheResult(baseAdTemplate, rewardLoadCallback, filteredAds);
                                        }


                                        @Override
                                        public final void onCacheFailed() {
                                            if (cacheEnabled) {
                                                // The full cg list is passed here, not filteredAds,
                                                // so the publisher gets every control even though
                                                // its video did not cache.
                                                notifyCacheResult(baseAdTemplate, rewardLoadCallback, cg);
                                            }
                                        }
                                    });
                                }
                            }

                            Logger2.d(StringDecoder.decode(""), StringDecoder.decode(""));
                            // Cache failure is reported only if notify-on-failure is off, no ad
                            // was direct, and nothing was added to filteredAds by this point.
                            // Example: one playable ad, the setting off, and no success yet gives
                            // VIDEO_CACHE_FAILED through onError.
                            if (!cacheEnabled && !isDirect && filteredAds.isEmpty()) {
                                //全部加载失败
                                ErrorCode axI = ErrorCode.VIDEO_CACHE_FAILED;
                                onError(axI.errorCode, axI.msg);
                                DownloadModelUtils.track(StringDecoder.decode(""), StringDecoder.decode(""));
                            } else {
                                // In any other case the load is reported finished, with the batch
                                // size and the start time.
                                RewardMonitor.reportLoadFinished(true, proceedTemplateList.get(0), proceedTemplateList.size(), mStartTimestamp);
                            }
                        }
                    }

                    @Override
                    public final void onError(final int code, final String msg) {
                        // Every error goes to the load monitor, but only codes other than no-fill
                        // and ignored go to the error monitor.
                        RewardMonitor.reportLoadError(true, code, msg, sceneImpl.getPosId());
                        //未填充和忽略的错误码不上报
                        if (code != ErrorCode.NO_FILL.errorCode && code != ErrorCode.IGNORED_ERROR.errorCode) {
                            RewardErrorMonitor.reportError(true, code);
                        }

                        // The publisher's listener is called on the UI thread, matching the
                        // success path.
                        ThrowableUtils.runOnUiThread(new Task() {
                            @Override
                            public final void doTask() {
                                Logger2.d(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode(""))
                                        .append(String.format(StringDecoder.decode(""), code, msg)).toString());
                                rewardLoadCallback.onError(code, msg);
                            }
                        });
                    }
                }).build());
    }

    /**
     * The cache result is posted to the UI thread, so notifyCacheSuccess runs there even when the
     * cache callback fires on another thread.
     */
    public static void postCacheResult(final AdTemplate adTemplate, final RewardLoadCallback rewardLoadCallback,
                                       final List<KsRewardVideoAd> cacheList) {
        ThrowableUtils.postOnUiThread(new Task() {
            @Override
            public final void doTask() {
                DownloadModelUtils.track(StringDecoder.decode(""), StringDecoder.decode(""));
                rewardLoadCallback.notifyCacheSuccess(adTemplate, cacheList);
            }
        });
    }

    /**
     * Delegates to filterRewardTemplates; the raw List types are passed through without a check on
     * element type.
     */
    public static List filterTemplatesForScene(final SceneImpl sceneImpl, final List adTemplateList) {
        List<AdTemplate> adTemplates = filterRewardTemplates(sceneImpl, adTemplateList);
        return adTemplates;
    }

    /**
     * Each path that reports cache success goes through here: direct ads, cache success, and cache
     * failure with notification on.
     */
    public static void notifyCacheResult(final AdTemplate adTemplate, final RewardLoadCallback rewardLoadCallback,
                                         final List cacheList) {
        RewardAdLoader.postCacheResult(adTemplate, rewardLoadCallback, cacheList);
    }
}
