/*
 * Runs the splash screen: it goes straight to MainActivity when ads are blocked or the splash type
 * is 3, otherwise it loads a splash ad into fl_ad_group. A 5-second timeoutTask on the main-thread
 * handler navigates if nothing else has. The listener cancels that timeout once the ad loads and
 * navigates when the ad is dismissed. The jumped flag, set by navigateToMain, is shared by
 * timeoutTask and onAdDismiss so that only the first of them leaves the screen.
 */
package com.dl.niuniu.small.widget.ui.act

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.KeyEvent
import android.widget.FrameLayout
import app.widget.core.AdConfig
import app.widget.core.AppLog2
import app.widget.core.AppUtils
import app.widget.core.BasePresenter
import app.widget.core.ItemHolder
import app.widget.core.ItemTag
import app.widget.core.NativeAdRequester
import app.widget.core.AdResult
import app.widget.core.SplashCallback
import app.widget.core.SplashAd
import app.widget.core.StringDecoder
import com.dl.common.base.BaseActivity
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.bean.ServerCommonConfig

/**
 * 开屏广告页
 */
@SuppressLint("NonConstantResourceId")
class AdActivity : BaseActivity(), ItemTag {

    /** 是否已跳转 */
    private var jumped = false

    /** 超时自动跳转任务 */
    private val timeoutTask = Runnable {
        // Skips navigation when onAdDismiss or an earlier call has already set jumped.
        if (!jumped) {
            navigateToMain()
        }
    }

    /**
     * Bound to the main looper, so timeoutTask runs on the UI thread where startActivity and
     * finish are allowed.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun getLayoutResId(): Int {
        return R.layout.activity_ad
    }

    override fun createPresenter(): BasePresenter<*>? {
        return ItemHolder(this)
    }

    override fun initData() {
        // 1. 读取开屏广告类型，无配置时为 2
        val adConfig: ServerCommonConfig? = AdConfig.config
        // A null config and a null splashAdType both fall back to 2, which goes on to load an ad.
        val splashAdType = adConfig?.splashAdType ?: 2

        // 2. 判断广告是否可用
        val adsAvailable = !AdConfig.isAdBlocked()

        // 3. 如果广告不可用，直接跳转到主页
        if (!adsAvailable) {
            navigateToMain()
            finish()
            return
        }

        // 4. 开屏广告类型为 3 时直接进入主页
        if (splashAdType == 3) {
            navigateToMain()
            finish()
            return
        }

        // 5. 展示开屏广告
        NativeAdRequester.setCurrentActivity(this)

        // The timeout is posted after this event, so even if loadSplashAd never calls back, the
        // screen leaves after 5000 ms.
        AppUtils.reportEvent(
            StringDecoder.decode(""),
            Pair.create(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )

        // 设置超时自动跳转
        handler.postDelayed(timeoutTask, 5000L)

        // 加载开屏广告
        var adParam = ""
        // Only type 1 gets the decoded parameter, and any other type keeps adParam's initial
        // value.
        if (splashAdType == 1) {
            adParam = StringDecoder.decode("")
        }

        AppUtils.reportEvent(
            StringDecoder.decode(""),
            Pair.create(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        SplashAd().loadSplashAd(
            this,
            StringDecoder.decode(""),
            adParam,
            findViewById(R.id.fl_ad_group),
            adListener
        )
    }

    /** 广告监听 */
    private val adListener = object : SplashCallback() {
        // Once this clears the handler, only timeoutTask was pending, so after a load the screen
        // leaves only through onAdDismiss.
        override fun onAdLoaded(apk: AdResult) {
            AppLog2.logDebug(StringDecoder.decode(""))
            AppUtils.reportEvent(
                StringDecoder.decode(""),
                Pair.create(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            // 广告加载成功,取消超时跳转
            handler.removeCallbacksAndMessages(null)
        }

        override fun onAdClicked() {
            // 广告被点击
        }

        override fun onAdDismiss() {
            AppLog2.logDebug(StringDecoder.decode(""))
            // 广告展示完毕
            handler.removeCallbacksAndMessages(null)
            // Guards against navigating again if the timeout already ran before the dismiss
            // arrived.
            if (!jumped) {
                val adGroup = findViewById<FrameLayout>(R.id.fl_ad_group)
                adGroup?.removeAllViews()
                navigateToMain()
                finish()
            }
        }

        // Only logs. If onAdLoaded has not run, the pending timeout still navigates, and otherwise
        // nothing here leaves the screen.
        override fun onError(error: String) {
            AppLog2.logDebug(StringDecoder.decode("") + error)
        }
    }

    /**
     * 跳转到主页
     */
    fun navigateToMain() {
        // Set before anything else, so a timeoutTask or onAdDismiss arriving afterwards does
        // nothing.
        jumped = true
        val intent = Intent(this, MainActivity::class.java)
        // When MainActivity.isActive is true, no new activity starts, but this screen still
        // finishes below.
        if (!MainActivity.isActive) {
            startActivity(intent)
        }
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes Back, so the user cannot leave the splash with the back key.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        AppLog2.logDebug(StringDecoder.decode(""))
    }

    override fun onDestroy() {
        // Clears the pending timeout before teardown, so it cannot call navigateToMain on a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null)
        AppLog2.logDebug(StringDecoder.decode(""))
        super.onDestroy()
    }
}
