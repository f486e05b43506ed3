/*
 * Shows a swipeable list of video wallpapers, starting from the item passed in the launching
 * Intent, pages more items in through DynamicWallPreviewPresenter, and turns a chosen video into
 * the live wallpaper. initData reads the extras, builds MainVideoAdapter over the shared beans
 * list and asks the presenter for the first page. The presenter reports back through onListLoaded
 * and onLoadStateChanged, which append to beans and restart playback. A click goes through
 * onVideoClick to setWallpaper, which needs the video to be cached and calls applyWallpaper either
 * directly or later from onActivityResult under request code 12340.
 */
package com.dl.niuniu.small.widget.ui.act

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.widget.core.AdConfig
import app.widget.core.AppHelper
import app.widget.core.AppLog2
import app.widget.core.BasePresenter
import app.widget.core.CacheFactory
import app.widget.core.ClickFilter
import app.widget.core.InterstitialAdLoader2
import app.widget.core.PrefFlags
import app.widget.core.VideoWallPrefs
import app.widget.core.LottieAnimListener
import app.widget.core.ListPresenter
import app.widget.core.DynamicWallPreviewPresenter
import app.widget.core.StringDecoder
import app.widget.core.ToastUtil
import app.widget.core.WallPreviewItemListener
import com.airbnb.lottie.LottieAnimationView
import com.dl.common.base.BaseActivity
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.adapter.MainVideoAdapter
import com.dl.niuniu.small.widget.bean.StaticWallListBean
import com.dl.niuniu.small.widget.ui.service.AppWallPaperService
import com.dl.niuniu.small.widget.ui.view.media.VideoPlayRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class DynamicWallPreviewAct : BaseActivity(), ListPresenter {
    var videoAdapter: MainVideoAdapter? = null
    lateinit var listId: String
    var pageIndex: Int = 0
    /**
     * The same list instance is handed to MainVideoAdapter, so items added by onListLoaded reach
     * the adapter only through the notifyDataSetChanged call that follows.
     */
    var beans: ArrayList<StaticWallListBean.StaticWallListDetailBean> = ArrayList()
    /**
     * 当前预览的视频地址，用于设置壁纸后更新列表播放器的播放地址
     */
    var currentVideoUrl: String? = null
    /**
     * The default is replaced in initData by the incoming bean's type before the adapter is built.
     * The type also suffixes the preference key that decides whether the intro animation plays.
     */
    var wallType: Int = 2

    companion object {
        /**
         * 点击视频项：1秒内的重复点击忽略，否则设置为动态壁纸
         */
        @JvmStatic
        fun onVideoClick(act: DynamicWallPreviewAct, videoBean: StaticWallListBean.StaticWallListDetailBean) {
            val currentTimeMillis = System.currentTimeMillis()
            // Uses a shared ClickFilter timestamp. For example, clicks at 5000 and 5600 ms are 600
            // ms apart, so the second is dropped. The stamp is updated even for dropped clicks, so
            // a rapid series stays rejected until a 1000 ms gap occurs.
            val isClickAllowed = currentTimeMillis - ClickFilter.INSTANCE.lastClickTime >= 1000L
            ClickFilter.INSTANCE.lastClickTime = currentTimeMillis
            if (!isClickAllowed) {
                return
            }
            val videoUrl = videoBean.videoUrl
            // When either check holds, the wallpaper is set without touching playback. Otherwise
            // the adapter is paused around setWallpaper, and playFirst restarts it afterwards.
            if (PrefFlags.isOff(AppHelper.digestUtf8Hex(videoUrl)) || AdConfig.isPaywallRequired()) {
                act.setWallpaper(videoBean)
                return
            }
            act.videoAdapter?.pause()
            act.setWallpaper(videoBean)
            AppHelper.putBooleanPref(StringDecoder.decode(""), true)
            act.videoAdapter?.playFirst()
        }
    }

    override fun createPresenter(): BasePresenter<*>? {
        return DynamicWallPreviewPresenter(this)
    }

    override fun initData() {
        // Without this extra the activity finishes at once, and the lateinit listId is never
        // assigned.
        val bean =
            intent.getSerializableExtra(StringDecoder.decode("")) as StaticWallListBean.StaticWallListDetailBean?

        if (bean == null) {
            finish()
            return
        }
        // The !! throws if the list id extra is missing, even when the bean is present.
        listId = intent.getStringExtra(StringDecoder.decode(""))!!
        pageIndex = intent.getIntExtra(StringDecoder.decode(""), 0)
        wallType = bean.wallType
        InterstitialAdLoader2.loadInterstitialAd(StringDecoder.decode(""), InterstitialAdLoader2.getShowIntervalSeconds())

        bean.let {
            beans.add(bean)
            // The seed bean is the only entry until the first page arrives through onListLoaded.
            videoAdapter = MainVideoAdapter(this, beans, wallType)
            findViewById<VideoPlayRecyclerView>(R.id.frag_home_rv_video).adapter = videoAdapter
            videoAdapter!!.itemClickListener = WallPreviewItemListener(this)
            (presenter!! as DynamicWallPreviewPresenter).loadPage(listId, pageIndex, true)
            // The flag is keyed per wallType and set true right after. The Lottie layer therefore
            // plays only the first time the preview opens for a given type, and a repeatCount of 2
            // means three runs.
            if (!AppHelper.getBooleanPref(StringDecoder.decode("") + wallType, false)) {
                findViewById<LottieAnimationView>(R.id.act_call_pre_lottie_layer).visibility = View.VISIBLE
                findViewById<LottieAnimationView>(R.id.act_call_pre_lottie_layer).repeatCount = 2
                findViewById<LottieAnimationView>(R.id.act_call_pre_lottie_layer).addAnimatorListener(LottieAnimListener(this))
                findViewById<LottieAnimationView>(R.id.act_call_pre_lottie_layer).playAnimation()
            } else {
                findViewById<LottieAnimationView>(R.id.act_call_pre_lottie_layer).visibility = View.GONE
            }
            AppHelper.putBooleanPref(StringDecoder.decode("") + wallType, true)
        }
    }

    override fun prepareViews() {
        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableAutoLoadMore(true)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        // Each load-more passes false as the third argument, whereas initData passes true. Within
        // this class pageIndex is set only in initData.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener { host ->
            (presenter as DynamicWallPreviewPresenter?)!!.loadPage(listId, pageIndex, false)
        }
    }



    /**
     * This releases the media player, drops the reference and clears pending handler callbacks, so
     * nothing posted earlier runs against the released player.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoAdapter?.let {
            it.player?.let { player ->
                player.mediaPlayer!!.release()
                player.mediaPlayer = null
                player.handler.removeCallbacksAndMessages(null)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        videoAdapter?.let {
            it.player?.let { player ->
                try {
                    it.isPaused = false
                    player.resume() // 调用VideoPlayer的resume方法
                    AppLog2.logMessage(StringDecoder.decode(""))
                } catch (e: Exception) {
                    AppLog2.logMessage(StringDecoder.decode("") + e.message)
                }
            }
        }
    }

    fun setWallpaper(videoBean: StaticWallListBean.StaticWallListDetailBean) {
        // There are two guards, each with a toast: an empty URL, and a URL not yet in the cache.
        // Only a cached video reaches startLiveWallpaper, because the service is given the cache
        // proxy URL.
        if (TextUtils.isEmpty(videoBean.videoUrl)) {
            ToastUtil.showShort(StringDecoder.decode(""))
            return
        }
        val cache3 = CacheFactory.InstanceHolder.instance.getCache()
        if (!cache3.isCached(videoBean.videoUrl)) {
            ToastUtil.showShort(StringDecoder.decode(""))
            return
        }
        AppLog2.logMessage(StringDecoder.decode("") + cache3.getProxyUrl(videoBean.videoUrl))
        // The URL is stored before the service call because applyWallpaper reads it, including
        // when it is called later from onActivityResult.
        currentVideoUrl = videoBean.videoUrl
        // A true result applies the wallpaper at once. Otherwise applyWallpaper waits for
        // onActivityResult with the same request code, 12340.
        if (AppWallPaperService.startLiveWallpaper(this,
                1, cache3.getProxyUrl(videoBean.videoUrl), 12340)) {
            applyWallpaper()
        }
    }

    fun applyWallpaper() {
        val cacheProxy = CacheFactory.InstanceHolder.instance.getCache()
        ToastUtil.showLong(StringDecoder.decode(""))
        val videoUrl = currentVideoUrl
        // The proxy and original URLs are persisted only when a URL is known. The adapter's
        // playingUrl is still set in every case, and the whole list is redrawn.
        if (videoUrl != null) {
            val proxyUrl: String = cacheProxy.getProxyUrl(videoUrl)
            VideoWallPrefs.saveString(StringDecoder.decode(""), proxyUrl)
            VideoWallPrefs.saveString(StringDecoder.decode(""), videoUrl)
        }
        videoAdapter?.let {
            it.playingUrl = cacheProxy.getProxyUrl(currentVideoUrl)
            it.notifyDataSetChanged()
        }
    }

    override fun onListLoaded(items: List<StaticWallListBean.StaticWallListDetailBean>, hasMore: Boolean) {
        AppLog2.logMessage(StringDecoder.decode("") + items.size + StringDecoder.decode("") + hasMore)
        // This ends the footer's loading state so the next load-more can trigger.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(true)
        // New items go after the seed bean. playFirst runs only when hasMore is true, but the
        // redraw always happens.
        beans.addAll(items)
        if (hasMore) {
            videoAdapter?.playFirst()
        }
        videoAdapter?.notifyDataSetChanged()

    }

    override fun onLoadStateChanged(isLoading: Boolean) {
        AppLog2.logMessage(StringDecoder.decode("") + isLoading)
        if (isLoading) {
            videoAdapter?.playFirst()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.act_call_pre
    }

    override fun initViews() {
        findViewById<View>(R.id.act_call_pre_arrow).setOnClickListener { v -> this@DynamicWallPreviewAct.finish() }
    }

    public override fun onActivityResult(activityRequestCode: Int, responseCode: Int, extras: Intent?) {
        super.onActivityResult(activityRequestCode, responseCode, extras)
        AppLog2.logDebug(StringDecoder.decode("") + responseCode)
        // The wallpaper is applied when the request code matches and either the result is OK or
        // the service reports the live wallpaper as active. This also covers a non-OK result after
        // the wallpaper was set anyway.
        if (activityRequestCode == 12340 &&
            (responseCode == Activity.RESULT_OK || AppWallPaperService.isLiveWallpaperActive(this))) {
            applyWallpaper()
        }
    }

    override fun onPause() {
        super.onPause()
        // This pairs with onResume, which clears isPaused and resumes the player.
        videoAdapter?.pause()
    }
}
