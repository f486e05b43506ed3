/*
 * Runs the launch splash. It gates on privacy consent, starts analytics and attribution SDKs,
 * drives a progress bar from a countdown, then loads a splash ad or moves straight to the next
 * screen. If consent is missing, prepareViews shows PrivacyDialog, where confirm starts init with
 * a 3000 ms delay and cancel finishes. If consent is already given, init starts with 1500 ms.
 * initSdksAndDelay either navigates at once when ads are blocked, or starts the countdown and
 * posts showSplashAd after the delay. navigateNext guards itself with a flag, so it routes and
 * finishes only once.
 */
package com.dl.niuniu.small.widget.ui.act

import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.bytedance.ads.convert.BDConvert
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.dl.common.base.BaseActivity
import com.dl.niuniu.small.R
import app.widget.core.AdConfig
import app.widget.core.AppHelper
import app.widget.core.ConversionReporter
import app.widget.core.AdSdkRegistry
import app.widget.core.AppContextHolder2
import app.widget.core.AppInitializer
import app.widget.core.AppState
import app.widget.core.AttributionTask
import app.widget.core.BasePresenter
import app.widget.core.CountDownBase
import app.widget.core.CountDownManager
import app.widget.core.FeatureFlags
import app.widget.core.ItemHolder
import app.widget.core.ItemTag
import app.widget.core.AppLog2
import app.widget.core.NativeAdCache
import app.widget.core.NativeAdRequester
import app.widget.core.PrivacyDialog
import app.widget.core.SplashAd
import app.widget.core.SplashAdListener
import app.widget.core.SplashCountDownTimer
import app.widget.core.StringDecoder
import com.kwai.monitor.log.TurboAgent
import com.kwai.monitor.log.TurboConfig

class SplashActivity : BaseActivity(), ItemTag {

    /**
     * Set by the first navigateNext call, after which later calls return at once.
     */
    private var navigated = false
    /**
     * Holds the SplashCountDownTimer that showSplashAd starts, set to 7000 ms with 1000 ms ticks.
     * It is null until then.
     */
    @JvmField
    var countDownTimer: CountDownTimer? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_main
    }

    override fun prepareViews() {
        // A splash that is not the root of its task finishes at once, before any init or config
        // refresh.
        if (!isTaskRoot) {
            finish()
            return
        }
        AdConfig.refreshConfig(true)
        if (!AppInitializer.enabled) {
            PrivacyDialog.show(this, object : PrivacyDialog.PrivacyListener {
                // Sets the in-memory flag and persists the pref before start2 and the delayed
                // init, so the consented state is in place when the SDKs start.
                override fun onConfirm() {
                    AppInitializer.enabled = true
                    AppHelper.putBooleanPref(StringDecoder.decode(""), true)
                    AppInitializer.Holder.INSTANCE.start2()
                    AppState.getInstance().logEvent(StringDecoder.decode(""))
                    startInitDelayed(this@SplashActivity, 3000)
                }

                override fun onCancel() {
                    AppState.getInstance().logEvent(StringDecoder.decode(""))
                    finish()
                }
            })
        } else {
            startInitDelayed(this, 1500)
        }
    }

    override fun createPresenter(): BasePresenter<*> {
        return ItemHolder(this)
    }

    /**
     * Each SDK block sets its own static flag on success, ConversionReporter.enabled or
     * FeatureFlags.enabled. A second call in the same process therefore skips that block.
     * delayMillis only delays the post of showSplashAd; the SDK init and the countdown start at
     * once.
     */
    fun initSdksAndDelay(delayMillis: Long) {
        val appLogLabel = StringDecoder.decode("")
        if (!ConversionReporter.enabled) {
            if (!AppInitializer.Holder.INSTANCE.channel.contains(StringDecoder.decode(""))) {
                if (!AdConfig.isTtEventClosed()) {
                    if (!AdConfig.isShenHeChannel()) {
                        val application = AppInitializer.Holder.INSTANCE.application
                        val ttConfig = InitConfig(
                            "",
                            AppInitializer.Holder.INSTANCE.channel
                        )
                        ttConfig.setUriConfig(0)
                        ttConfig.setImeiEnable(false)
                        ttConfig.setAutoTrackEnabled(true)
                        ttConfig.setLogEnable(AppLog2.enabled)
                        ttConfig.setEnablePlay(true)
                        AppLog.setEncryptAndCompress(AppLog2.enabled)
                        AppLog.init(application, ttConfig, this)
                        BDConvert.getInstance().init(application)
                        AppLog2.logErrorChunked(StringDecoder.decode(""), StringDecoder.decode("") + ttConfig.getAid() + StringDecoder.decode("") + appLogLabel + StringDecoder.decode("") + this)
                        // OAID values from AppLog are routed to ConversionReporter.onOaidReceived.
                        AppLog.setOaidObserver(ConversionReporter::onOaidReceived)
                        // debugMode makes this attribution check run once per process. If the
                        // persisted flag is false, AttributionTask is posted to run 30000 ms (30
                        // s) later.
                        if (!ConversionReporter.debugMode) {
                            ConversionReporter.debugMode = true
                            val hasReportedAttr = AppHelper.getBooleanPref(StringDecoder.decode(""), false)
                            AppLog2.logErrorChunked(StringDecoder.decode(""), StringDecoder.decode("") + hasReportedAttr)
                            if (!hasReportedAttr) {
                                AppInitializer.Holder.INSTANCE.mainHandler.postDelayed(AttributionTask(), 30000L)
                            }
                        }
                        ConversionReporter.enabled = true
                    }
                } else {
                    AppLog2.logErrorChunked(StringDecoder.decode(""), StringDecoder.decode(""))
                }
            }
        }
        val turboLogLabel = StringDecoder.decode("")
        // TurboAgent starts only when the channel contains none of the three decoded markers, the
        // channel is not the review channel, and FeatureFlags.enabled is still false.
        if (!AppInitializer.Holder.INSTANCE.channel.contains(StringDecoder.decode("")) && !AppInitializer.Holder.INSTANCE.channel.contains(StringDecoder.decode("")) && !AppInitializer.Holder.INSTANCE.channel.contains(StringDecoder.decode(""))
            && !AdConfig.isShenHeChannel() && !FeatureFlags.enabled
        ) {
            TurboAgent.init(
                TurboConfig.TurboConfigBuilder.create(this).setAppId("")
                    .setAppName(StringDecoder.decode("")).setAppChannel(AppInitializer.Holder.INSTANCE.channel).setEnableDebug(AppLog2.enabled).build()
            )
            AppLog2.logErrorChunked(StringDecoder.decode(""), StringDecoder.decode("") + turboLogLabel + StringDecoder.decode("") + this)
            TurboAgent.onAppActive()
            FeatureFlags.enabled = true
        }
        // With ads blocked, the splash navigates immediately, with no progress bar and no delayed
        // ad.
        if (AdConfig.isAdBlocked()) {
            navigateNext()
            return
        }
        // 10000 ms at an 80 ms interval gives about 10000 / 80 = 125 ticks. timerProgress rises by
        // one per tick.
        val countDownMillis = 10000
        val countDownInterval = 80
        var timerProgress = 0
        AdSdkRegistry.instance
        AppContextHolder2.resumedActivity = this
        val timerView = findViewById<ProgressBar>(R.id.act_main_pb)
        timerView?.visibility = View.VISIBLE
        // Uses id 100002, the same id that navigateNext cancels.
        CountDownManager.Holder.INSTANCE.start(object : CountDownBase(100002, countDownMillis.toLong(), countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                timerProgress++
                val progressView = this@SplashActivity.findViewById<ProgressBar>(R.id.act_main_pb)
                progressView?.progress = timerProgress
            }

            override fun onFinish() {}
        })
        // The no-argument Handler binds to the current thread's looper, which is the main thread
        // here, so showSplashAd runs on the UI thread.
        val handler = Handler()
        val runnable = object : Runnable {
            override fun run() {
                showSplashAd(this@SplashActivity)
            }
        }
        handler.postDelayed(runnable, delayMillis)
    }

    /**
     * Cancels the countdown and preloads a native ad. It then routes by a first-launch pref that
     * defaults to true. On first launch, it clears the pref and opens VoiceVipGuideActivity.
     * Otherwise, ads blocked leads to MainActivity with 0, and anything else leads to
     * VoiceVipGuideActivity. finish() removes the splash from the back stack.
     */
    fun navigateNext() {
        if (navigated) return
        navigated = true
        CountDownManager.Holder.INSTANCE.cancel(100002)
        NativeAdCache.getInstance().preloadAd(StringDecoder.decode(""), 1)
        val isFirstLaunch = AppHelper.getBooleanPref(StringDecoder.decode(""), true)
        AppLog2.logDebug(StringDecoder.decode("") + isFirstLaunch)
        if (isFirstLaunch) {
            AppHelper.putBooleanPref(StringDecoder.decode(""), false)
            VoiceVipGuideActivity.launch(this)
        } else if (AdConfig.isAdBlocked()) {
            MainActivity.launcher.start(this, 0)
        } else {
            VoiceVipGuideActivity.launch(this)
        }
        finish()
    }

    companion object {
        private fun startInitDelayed(activity: SplashActivity, value: Long) {
            activity.initSdksAndDelay(value)
        }

        /**
         * Reads and clears a first-launch pref that defaults to true. splashType falls back to 2
         * when config is null, and type 3 skips the ad entirely. The ad loads when
         * isOpenFirstSplash is true (also the default for a null config) or when this is not the
         * first launch. For example, with a null config on first launch, the type is 2, the
         * condition holds, the ad loads, and extraId stays "" because the type is not 1. Only an
         * explicit false from isOpenFirstSplash on first launch leads to goNext.
         */
        private fun showSplashAd(activity: SplashActivity) {
            val isFirstLaunch = AppHelper.getBooleanPref(StringDecoder.decode(""), true)
            if (isFirstLaunch) {
                AppHelper.putBooleanPref(StringDecoder.decode(""), false)
            }
            val splashType = AdConfig.config?.splashAdType ?: 2
            if (splashType == 3) {
                goNext(activity)
                return
            }
            if ((AdConfig.config?.isOpenFirstSplash() ?: true) || !isFirstLaunch) {
                AppHelper.putBooleanPref(StringDecoder.decode(""), false)
                NativeAdRequester.setCurrentActivity(activity)
                // Starts the 7000 ms timer alongside the ad request and keeps it on the activity.
                activity.countDownTimer = SplashCountDownTimer(activity, 7000L, 1000L).start()
                AppLog2.logDebug(StringDecoder.decode("") + splashType)
                val splashAdProvider = SplashAd()
                val codeId = StringDecoder.decode(if (isFirstLaunch) "" else "")
                val extraId = if (splashType == 1) StringDecoder.decode("") else ""
                splashAdProvider.loadSplashAd(activity, codeId, extraId, activity.findViewById<RelativeLayout>(R.id.ad_container), SplashAdListener(activity))
                return
            }
            goNext(activity)
        }

        @JvmStatic
        fun goNext(activity: SplashActivity) {
            activity.navigateNext()
        }
    }
}
