/*
 * Shows a wallpaper item passed in the launching intent as the first entry of a video list, pages
 * in more items through WallPaperLoader, and lets the user apply one as wallpaper. initData seeds
 * the shared items list, binds StaticWallAdapter and asks the presenter for a page. The loader
 * answers through onListLoaded or onLoadComplete, which append to items and start playback. Clicks
 * reach applyWallpaper through onItemClicked, and onWallpaperSet closes the screen, while the
 * adapter's player is paused, resumed and released with the activity lifecycle.
 */
package com.dl.niuniu.small.widget.ui.act

import app.widget.core.AdConfig
import app.widget.core.AppHelper
import app.widget.core.ErrorLogger
import app.widget.core.InterstitialAdLoader2
import app.widget.core.LottieAnimListener
import app.widget.core.LottieClickListener
import app.widget.core.AppLog2
import app.widget.core.CommonUtils
import app.widget.core.Notifier
import app.widget.core.PermissionResultListener
import app.widget.core.StaticWallItemListener
import app.widget.core.StringDecoder
import app.widget.core.WallPaperListCallback
import app.widget.core.WallPaperLoader
import app.widget.core.BasePresenter

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View

import com.dl.common.base.BaseActivity
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.adapter.StaticWallAdapter
import com.dl.niuniu.small.widget.bean.StaticWallListBean
import com.dl.niuniu.small.widget.ui.dialog.SetStaticWallView
import com.dl.niuniu.small.widget.ui.service.AppWallPaperService
import com.dl.niuniu.small.widget.ui.view.media.VideoPlayRecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class StaticWallPreviewAct : BaseActivity(),
    WallPaperListCallback {
    /**
     * Every later loadPage or setWallpaper call casts this presenter back to WallPaperLoader.
     */
    override fun createPresenter(): BasePresenter<*> {
        return WallPaperLoader(this)
    }

    private lateinit var dataKey: String
    private var position: Int = 0
    override fun initData() {
        var some =intent.getSerializableExtra(StringDecoder.decode(""))
        AppLog2.logDebug(StringDecoder.decode("") + some)
        // The string extra is asserted non-null, so a missing key throws here, while a missing
        // serializable extra instead ends the activity at the check below.
        dataKey = intent.getStringExtra(StringDecoder.decode(""))!!
        position = intent.getIntExtra(StringDecoder.decode(""), 0)
        if (some == null) {
            finish()
            return
        }
        InterstitialAdLoader2.loadInterstitialAd(
            StringDecoder.decode(""),
            InterstitialAdLoader2.getShowIntervalSeconds()
        )
        // The intent's bean becomes element zero, so it is shown before any page arrives; the cast
        // throws ClassCastException if the extra holds another Serializable type.
        items.add(some as StaticWallListBean.StaticWallListDetailBean)
        adapter =
            StaticWallAdapter(this, items, page)
        findViewById<VideoPlayRecyclerView>(R.id.frag_home_rv_video).adapter = adapter
        adapter!!.itemClickListener =
            StaticWallItemListener(this)
        (presenter!! as WallPaperLoader).loadPage(dataKey,position,true)
        // The flag key is a prefix plus page, which is still its initial 1 here, so the guide
        // animation is keyed to that page value.
        if (!AppHelper.getBooleanPref(StringDecoder.decode("") + page, false)) {
            findViewById<LottieAnimationView>(R.id.act_call_pre_lottie_layer).visibility = View.VISIBLE
            findViewById<LottieAnimationView>(R.id.act_call_pre_lottie_layer).repeatCount = 2
            findViewById<LottieAnimationView>(R.id.act_call_pre_lottie_layer).addAnimatorListener(LottieAnimListener(this))
            findViewById<LottieAnimationView>(R.id.act_call_pre_lottie_layer).setOnClickListener(LottieClickListener(this))
            findViewById<LottieAnimationView>(R.id.act_call_pre_lottie_layer).playAnimation()
        }else{
            findViewById<LottieAnimationView>(R.id.act_call_pre_lottie_layer).visibility = View.GONE
        }
        findViewById<LottieAnimationView>(R.id.act_call_pre_lottie_layer).visibility = View.GONE
        // The flag is written after the first visit, so later launches with the same page take the
        // else branch.
        AppHelper.putBooleanPref(StringDecoder.decode("") + page, true)
        InterstitialAdLoader2.loadInterstitialAd(
            StringDecoder.decode(""),
            InterstitialAdLoader2.getShowIntervalSeconds()
        )
    }

    override fun prepareViews() {
        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Load-more and refresh are all switched off, so the listener below is not reached by a
        // user pull-up unless load-more is enabled again.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        refreshLayout.setEnableAutoLoadMore(false)
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableRefresh(false)

        refreshLayout.setOnLoadMoreListener {
                // Clearing first removes the seeded bean too; onListLoaded then refills items with
                // the new page, and false here means no playFirst.
                items.clear()
                (presenter as WallPaperLoader?)!!.loadPage(dataKey,position,false)
        }
    }

    private var adapter: StaticWallAdapter? = null
    override fun onDestroy() {
        super.onDestroy()
        val player = adapter?.player
        if (player != null) {
            // The media player is released and nulled before the handler queue is cleared, so no
            // queued message runs against the player after this point.
            player.mediaPlayer.release()
            player.mediaPlayer = null
            player.handler.removeCallbacksAndMessages(null)
        }

    }
    override fun onPause() {
        super.onPause()
        val adapter = this.adapter
        val player = adapter?.player
        // The isPaused check stops a second pause; the flag is set only after pause returns, so an
        // exception leaves it false and the next onPause tries again.
        if (adapter != null && player != null && !adapter.isPaused) {
            try {
                player.pause()
                adapter.isPaused = true
                AppLog2.logError(StringDecoder.decode(""))
            } catch (e: Exception) {
                AppLog2.logError(StringDecoder.decode("") + e.message)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val adapter = this.adapter
        val player = adapter?.player
        if (adapter != null && player != null) {
            try {
                // The flag is cleared before resume is tried, so a failing resume still leaves the
                // adapter marked as not paused.
                adapter.isPaused = false
                player.resume()
                AppLog2.logError(StringDecoder.decode(""))
            } catch (e: Exception) {
                AppLog2.logError(StringDecoder.decode("") + e.message)
            }
        }
    }


    /**
     * On API 24 and up the SetStaticWallView choice supplies the wallpaper type; below that, type
     * 3 is used, after the required permissions are held.
     */
    fun applyWallpaper(bean: StaticWallListBean.StaticWallListDetailBean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            findViewById<SetStaticWallView>(R.id.act_icon_set_wall_set_view).visibility = View.VISIBLE
            findViewById<SetStaticWallView>(R.id.act_icon_set_wall_set_view).listener = object :SetStaticWallView.OnWallSelectedListener{
                override fun onWallSelected(
                    view: SetStaticWallView,
                    type: Int
                ) {
                    (presenter as WallPaperLoader?)?.setWallpaper(bean, type)
                }

            }
        }else{
            if (!AppHelper.hasPermissions(this, *requiredPermissions)){
                // The bean is kept so onRequestPermissionsResult can run this method again once
                // permissions are granted.
                selectedBean = bean
                CommonUtils.requestPermissions(this,StringDecoder.decode(""),requiredPermissions,object :
                    PermissionResultListener {
                    override fun onDenied(permissions: List<String>, all: Boolean) {
                        Notifier.notifyChanged(this,permissions, all)
                    }

                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        (presenter as WallPaperLoader?)?.setWallpaper(bean, 3)
                    }

                })
            }else{

                (presenter as WallPaperLoader?)?.setWallpaper(bean, 3)
            }
        }
    }

    var page = 1

    /**
     * The page is appended to items, which the adapter shares; playFirst runs before
     * notifyDataSetChanged when this was a first load.
     */
    override fun onListLoaded(data: List<StaticWallListBean.StaticWallListDetailBean>, loadFirst: Boolean) {
        AppLog2.logError(StringDecoder.decode("") + data.size + StringDecoder.decode("") + loadFirst)
        // Closes any load-more indicator, reporting success.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(true)
        items.addAll(data)
        if (loadFirst){
            adapter?.playFirst()
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Reached when loading ends without a list, and still starts the first item's playback on a
     * first load.
     */
    override fun onLoadComplete(loadFirst: Boolean) {
        AppLog2.logError(StringDecoder.decode("") + loadFirst)
        if (loadFirst){
            adapter?.playFirst()
        }
    }

    var items = ArrayList<StaticWallListBean.StaticWallListDetailBean>()


    /**
     * Hides the type picker and ends the activity, so the preview closes after a successful set.
     */
    override fun onWallpaperSet() {
        findViewById<SetStaticWallView>(R.id.act_icon_set_wall_set_view).visibility = View.GONE
        ErrorLogger.logError(StringDecoder.decode(""))
        finish()
    }

    override fun getLayoutResId(): Int  = R.layout.act_call_pre

    override fun initViews() {
        findViewById<View>(R.id.act_call_pre_arrow).setOnClickListener {
            finish()
        }
    }

    var selectedBean:StaticWallListBean.StaticWallListDetailBean?=null

    /**
     * For request code 12340, either RESULT_OK or a running AppWallPaperService counts as the
     * wallpaper having been set.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppLog2.logDebug(StringDecoder.decode("") + resultCode)
        if (requestCode == 12340){
            if (resultCode == Activity.RESULT_OK||AppWallPaperService.isLiveWallpaperActive(this)){
                onWallpaperSet()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // For request code 11234 with all required permissions now held, the stored bean is passed
        // to applyWallpaper again, which then calls setWallpaper with type 3 below API 24.
        if (requestCode == 11234){
            if (AppHelper.hasPermissions(this, *requiredPermissions)){
                selectedBean?.let { applyWallpaper(it) }
            }
        }
    }
    companion object{

        /**
         * Entry point for list clicks: it returns early when isPaywallRequired is false or the
         * bean's image is empty, and only otherwise applies the wallpaper.
         */
        @JvmStatic
        fun onItemClicked(
            act: StaticWallPreviewAct,
            bean: StaticWallListBean.StaticWallListDetailBean
        ) {
            AppLog2.logDebug(StringDecoder.decode(""))
            if (!AdConfig.isPaywallRequired()){
                AppLog2.logDebug(StringDecoder.decode(""))
                return
            }
            if (TextUtils.isEmpty(bean.getImg())) {
                ErrorLogger.logError(StringDecoder.decode(""))
                return
            }
            act.applyWallpaper(bean)
        }

        @JvmField
        var requiredPermissions:Array<String> = arrayOf(StringDecoder.decode(""), StringDecoder.decode(""))
    }
}
