/*
 * Shows the user's profile screen: login state, VIP status, a round head image and the rows for
 * feedback, complaints, help, about, rating, update check, settings and ad recommendation, and
 * sends each row's tap to its screen or dialog. Views come through findCachedViewById, which fills
 * a per-id map from the fragment's root view and is emptied in onDestroyView. refreshUserInfo
 * rebuilds the visible state from PaymentFlowKt.getCurrentUser, AdConfig and ReceiverHelper, and
 * runs from initExtras, onResume and releaseResources. Native ad requests are throttled through
 * timestamps in the companion object. A ToggleButton stores a boolean through StateListener under
 * the same ConfigSource key that refreshUserInfo reads back, with a default of true.
 */
package com.dl.niuniu.small.widget.setting.ui

import app.widget.core.AdCallback
import app.widget.core.AdConfig
import app.widget.core.AppInitializer
import app.widget.core.AppUtils
import app.widget.core.BasePresenter
import app.widget.core.CommonTipsDialog2
import app.widget.core.ConfigSource
import app.widget.core.DateFormats
import app.widget.core.DialogManager
import app.widget.core.ErrorLogger
import app.widget.core.ErrorReporter
import app.widget.core.AppLog2
import app.widget.core.CommonUtils
import app.widget.core.MeFragAdCallback
import app.widget.core.MeFragCallback
import app.widget.core.MessageBuilder
import app.widget.core.NativeAdRequester
import app.widget.core.ReceiverHelper
import app.widget.core.ScoreDialogHelper
import app.widget.core.PaymentFlowKt
import app.widget.core.StatsClickListener
import app.widget.core.StringDecoder
import app.widget.core.UpdateChecker
import app.widget.core.WrapperHolder

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ApplicationVersionSignature
import com.dl.common.base.BaseFragment
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.ui.act.HelpActivity
import com.sdk.globals.payment.ui.StrokeTextView
import com.sdk.globals.payment.ui.XScaleTextView

import kotlin.math.abs

/**
 * Is a BaseFragment that supplies its layout, presenter and init hooks, and is its own click
 * handler for every row wired in initListeners.
 */
class MeFragNew : BaseFragment(), AdCallback, View.OnClickListener {

    // views looked up by id, cleared in onDestroyView
    @JvmField
    var viewCache: HashMap<Int, View?>? = null

    /**
     * BaseFragment takes its presenter from here, and this fragment is passed into WrapperHolder.
     */
    override fun createPresenter(): BasePresenter<*>? {
        return WrapperHolder(this)
    }

    /**
     * The ad gate works on the time since the last request. At process start lastAdTime is 0, so
     * the difference is the whole epoch time and the first call requests an ad. If the last
     * request was 12 s ago, 12000 passes the 10000 check but fails the 30000 check, so nothing is
     * requested. At 31 s both checks pass. abs keeps the comparison positive even if lastAdTime is
     * later than the current clock.
     */
    override fun initExtras() {
        // 初始化用户信息并触发广告加载
        refreshUserInfo()
        AppLog2.logInfo(StringDecoder.decode(""))

        if (!AdConfig.isAdBlocked()) {
            findCachedViewById(R.id.me_frag_ad_container_line)!!.visibility = View.GONE
            val currentTimestamp: Long = System.currentTimeMillis()
            val lastTimestampDiff: Long = abs(lastAdTime - currentTimestamp)
            AppLog2.logDebug(StringDecoder.decode("") + lastTimestampDiff)

            if (lastTimestampDiff > 10000) {
                val requestLastTimestampDiff: Long = abs(lastRetryTime - currentTimestamp)
                AppLog2.logDebug(StringDecoder.decode("") + requestLastTimestampDiff)

                if (lastTimestampDiff > 30000) {
                    val requestWidth: Int = AppUtils.dpToPxInt(getApplicationContext(), AppUtils.getScreenWidth(getApplicationContext()))
                    // The timestamp is stored before the load starts, so another call within 30 s
                    // is skipped whether or not this request has finished.
                    lastAdTime = currentTimestamp
                    val context: Context = getApplicationContext()
                    // The fragment and the request time go into MeFragAdCallback, which is the
                    // load's callback.
                    NativeAdRequester.loadNativeAd(context, requestWidth, 0, StringDecoder.decode(""), MeFragAdCallback(this, currentTimestamp))
                }
            }
        }
    }

    /**
     * Branches that assign event fall through to ErrorReporter.onEvent at the end. The VIP row,
     * the login view, the ad recommendation row and unknown ids return early, so they report no
     * event. Kotlin requires event to be assigned on every path that reaches the report.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            val event: String
            when (v.id) {
                R.id.app_mime_tab_feed_back -> {
                    FeedBackActivity.start(activity!!)
                    event = ""
                }
                R.id.app_mime_tab_tousu -> {
                    ComplainReportActivity.launch(activity!!)
                    event = ""
                }
                R.id.app_mime_tab_help -> {
                    val context: Context = getApplicationContext()
                    val intent = Intent(context, HelpActivity::class.java)
                    // The activity is started from the application context, not an Activity, and
                    // Android requires FLAG_ACTIVITY_NEW_TASK for that.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                    event = ""
                }
                R.id.voice_mime_tab_about_us -> {
                    val context: Context = activity!!
                    val intent = Intent(context, AboutUsActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                    event = ""
                }
                R.id.voice_mime_tab_score -> {
                    val dialog = ScoreDialogHelper.createDialog(activity!!)
                    // When the rating dialog closes, the row's visibility is checked again, so the
                    // row disappears if ScoreDialogHelper now reports it hidden.
                    dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
                        override fun onDismiss(dialog: DialogInterface) {
                            refreshScoreItem(this@MeFragNew)
                        }
                    })
                    event = ""
                }
                R.id.voice_mime_tab_update -> {
                    val message = StringDecoder.decode("")
                    // A dialog from DialogManager is shown first, then the update check runs with
                    // MeFragCallback holding this fragment.
                    DialogManager.Holder.INSTANCE.showDialogDelayed(activity, true, message)
                    val callback = MeFragCallback(this)
                    UpdateChecker.checkUpdate(StringDecoder.decode(""), callback, false)
                    event = ""
                }
                R.id.voice_mime_tab_setting -> {
                    val context: Context = activity!!
                    val intent = Intent(context, SettingActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                    event = ""
                }
                R.id.me_frag_item_vip_root_bg -> {
                    ReceiverHelper.saveAccount(StringDecoder.decode(""))
                    return
                }
                R.id.me_frag_login_view -> {
                    // The user id is copied only when someone is logged in. An exception from the
                    // clipboard is caught, and the logError after the try runs either way.
                    if (PaymentFlowKt.getCurrentUser() != null) {
                        val userId = PaymentFlowKt.getCurrentUser()!!.getUserId()
                        try {
                            val clipboard = AppInitializer.Holder.INSTANCE.application
                                .getSystemService(StringDecoder.decode("")) as ClipboardManager
                            clipboard.setPrimaryClip(ClipData.newPlainText(null, userId))
                            ErrorLogger.logError(StringDecoder.decode(""))
                        } catch (e: Exception) {
                        }
                        ErrorLogger.logError(StringDecoder.decode(""))
                    }
                    return
                }
                R.id.voice_mime_tab_ad_recommend -> {
                    CommonTipsDialog2.show(
                        requireActivity(), StringDecoder.decode(""), getString(R.string.ad_recommend),
                        "", StringDecoder.decode(""), DialogCallback()
                    )
                    return
                }
                else -> return
            }
            ErrorReporter.onEvent(StringDecoder.decode(event))
        }
    }

    /**
     * The cache is cleared so views from the destroyed hierarchy are not handed out after the view
     * is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    fun refreshUserInfo() {
        // findCachedViewById returns null before the view exists, so an early call, such as from
        // initExtras or onResume, returns here without touching any view.
        if (findCachedViewById(R.id.frag_me_ad_recommend_tb) as ToggleButton? == null) {
            return
        }
        val toggleButton = findCachedViewById(R.id.frag_me_ad_recommend_tb) as ToggleButton
        CommonUtils.getInstance()
        toggleButton.setToggleState(ConfigSource.instance.getBoolean(
            AppInitializer.Holder.INSTANCE.application,
            CommonUtils.tag,
            StringDecoder.decode(""),
            true
        ))

        val userInfo = PaymentFlowKt.getCurrentUser()
        val headRes: Int
        // Logged out, the whole login area takes taps through StatsClickListener. Logged in, that
        // listener is removed, so only the inner login view handles taps, by copying the id.
        if (userInfo == null) {
            (findCachedViewById(R.id.me_frag_login_root) as RelativeLayout).setOnClickListener(StatsClickListener.INSTANCE)
            MessageBuilder.setVisibility("", findCachedViewById(R.id.me_frag_login_view) as LinearLayout?, View.GONE)
            MessageBuilder.setVisibility("", findCachedViewById(R.id.me_frag_not_login_view) as LinearLayout?, View.VISIBLE)
            headRes = R.mipmap.me_page_user_not_login_head
        } else {
            MessageBuilder.setVisibility("", findCachedViewById(R.id.me_frag_login_view) as LinearLayout?, View.VISIBLE)
            MessageBuilder.setVisibility("", findCachedViewById(R.id.me_frag_not_login_view) as LinearLayout?, View.GONE)
            (findCachedViewById(R.id.me_frag_login_root) as RelativeLayout).setOnClickListener(null)

            val userIdTextView = findCachedViewById(R.id.frag_me_account) as TextView
            userIdTextView.text = userInfo.getUserId()
            val vipStateTextView = findCachedViewById(R.id.me_frag_login_view_vip_state) as TextView
            val vipStateText: String
            if (AdConfig.isVipEnabled()) {
                if (ReceiverHelper.isVipActive()) {
                    val vipInfo = userInfo.getVipInfo()
                    // VIP type 1 gets a fixed label. Any other type shows an expiry date.
                    if (vipInfo.getVipType() == 1) {
                        vipStateText = StringDecoder.decode("")
                    } else {
                        val vipGetData: Long = vipInfo.getVipOpenTime()
                        // Expiry is the open time plus days converted to milliseconds. For
                        // example, open time 1,000,000,000,000 and 30 days adds 2,592,000,000,
                        // giving 1,002,592,000,000.
                        val expireData: Long = vipInfo.getVipValidDays() * 86400 * 1000L + vipGetData
                        vipStateText = StringDecoder.decode("") + DateFormats.dateFormat.format(expireData) + StringDecoder.decode("")
                    }
                } else {
                    vipStateText = StringDecoder.decode("")
                }
            } else {
                vipStateText = StringDecoder.decode("")
            }
            vipStateTextView.text = vipStateText
            headRes = R.mipmap.me_page_user_login_head
        }
        val context = getContext()!!
        val requestManager = Glide.with(context)
        // Boxing the resource id into Int? selects Glide's load overload that takes an Integer
        // resource id.
        val headModel: Int? = headRes
        // load the head drawable as a circle, keyed by the resource signature
        val requestBuilder = requestManager.asDrawable().load(headModel)
        // The application version signature is part of the cache key, so a new app version loads
        // the image again instead of reusing a cached crop.
        val signature = ApplicationVersionSignature.obtain(context)
        requestBuilder.apply(RequestOptions().signature(signature))
        requestBuilder.apply(RequestOptions.bitmapTransform(CircleCrop()))
        requestBuilder.into(findCachedViewById(R.id.me_frag_user_head_iv) as ImageView)
        updateScoreVisibility()
        // The VIP row and its margin are shown or hidden together, following
        // AdConfig.isVipEnabled. Active VIP members also get setPause(true) on the button.
        if (AdConfig.isVipEnabled()) {
            (findCachedViewById(R.id.me_frag_item_vip_root_bg) as RelativeLayout).visibility = View.VISIBLE
            findCachedViewById(R.id.me_frag_item_vip_margin)!!.visibility = View.VISIBLE
            if (ReceiverHelper.isVipActive()) {
                (findCachedViewById(R.id.me_frag_item_vip_root_btn) as XScaleTextView).text = StringDecoder.decode("")
                (findCachedViewById(R.id.me_frag_item_vip_root_tv) as StrokeTextView).text = StringDecoder.decode("")
                (findCachedViewById(R.id.me_frag_item_vip_root_btn) as XScaleTextView).setPause(true)
            } else {
                (findCachedViewById(R.id.me_frag_item_vip_root_tv) as StrokeTextView).text = StringDecoder.decode("")
                (findCachedViewById(R.id.me_frag_item_vip_root_btn) as XScaleTextView).text = StringDecoder.decode("")
            }
        } else {
            (findCachedViewById(R.id.me_frag_item_vip_root_bg) as RelativeLayout).visibility = View.GONE
            findCachedViewById(R.id.me_frag_item_vip_margin)!!.visibility = View.GONE
        }
        // This only hides the ad recommendation row and its line. Nothing in this method makes
        // them visible again.
        if (AdConfig.isAdBlocked()) {
            (findCachedViewById(R.id.voice_mime_tab_ad_recommend) as ConstraintLayout).visibility = View.GONE
            findCachedViewById(R.id.voice_mime_tab_ad_recommend_line)!!.visibility = View.GONE
        }
    }

    /**
     * With no root view, this returns null and caches nothing, so later calls look again. A lookup
     * that finds nothing stores null, and the next call treats it as a miss and searches the root
     * again.
     */
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            val root = getView() ?: return null
            view = root.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun getLayoutId(): Int {
        return R.layout.ld_frag_me_new
    }

    /**
     * Each cast is non-null, so every id here must exist in ld_frag_me_new or the cast throws.
     */
    override fun initListeners() {
        (findCachedViewById(R.id.voice_mime_tab_score) as LinearLayout).setOnClickListener(this)
        (findCachedViewById(R.id.voice_mime_tab_update) as LinearLayout).setOnClickListener(this)
        (findCachedViewById(R.id.app_mime_tab_feed_back) as LinearLayout).setOnClickListener(this)
        (findCachedViewById(R.id.app_mime_tab_tousu) as LinearLayout).setOnClickListener(this)
        (findCachedViewById(R.id.voice_mime_tab_about_us) as LinearLayout).setOnClickListener(this)
        (findCachedViewById(R.id.voice_mime_tab_setting) as LinearLayout).setOnClickListener(this)
        (findCachedViewById(R.id.me_frag_item_vip_root_bg) as RelativeLayout).setOnClickListener(this)
        (findCachedViewById(R.id.voice_mime_tab_ad_recommend) as ConstraintLayout).setOnClickListener(this)
        (findCachedViewById(R.id.me_frag_login_view) as LinearLayout).setOnClickListener(this)
        (findCachedViewById(R.id.app_mime_tab_help) as LinearLayout).setOnClickListener(this)
        (findCachedViewById(R.id.frag_me_ad_recommend_tb) as ToggleButton).setOnStateChangedListener(StateListener)
    }

    /**
     * The VIP label gets a two-colour gradient, and both colours are parsed from decoded strings
     * by Color.parseColor.
     */
    override fun initData() {
        (findCachedViewById(R.id.me_frag_item_vip_root_tv) as StrokeTextView).setGradientColor(
            intArrayOf(Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")))
        )
    }

    /**
     * Refreshing on resume makes changes to login or VIP status from other screens appear when the
     * user comes back.
     */
    override fun onResume() {
        super.onResume()
        refreshUserInfo()
    }

    override fun releaseResources() {
        refreshUserInfo()
    }

    /**
     * Both handlers are empty, so neither button of the ad recommendation dialog starts any action
     * in this fragment.
     */
    class DialogCallback : CommonTipsDialog2.ButtonListener {
        override fun onLeftClick() {
        }

        override fun onRightClick() {
        }
    }

    /**
     * The rating row and its divider line always get the same visibility.
     */
    fun updateScoreVisibility() {
        val scoreItem: LinearLayout
        val visibility: Int
        if (ScoreDialogHelper.isScoreHidden()) {
            scoreItem = findCachedViewById(R.id.voice_mime_tab_score) as LinearLayout
            visibility = View.GONE
        } else {
            scoreItem = findCachedViewById(R.id.voice_mime_tab_score) as LinearLayout
            visibility = View.VISIBLE
        }
        scoreItem.visibility = visibility
        findCachedViewById(R.id.voice_mime_tab_score_line)!!.visibility = visibility
    }

    /**
     * A single shared object, so every fragment instance uses the same listener. It writes the new
     * state under the key that refreshUserInfo reads for the toggle's initial state.
     */
    object StateListener : ToggleButton.StateChangeListener {
        override fun onStateChange(state: Boolean): Boolean {
            CommonUtils.getInstance()
            ConfigSource.instance.putBoolean(
                AppInitializer.Holder.INSTANCE.application,
                CommonUtils.tag,
                StringDecoder.decode(""),
                state
            )
            return true
        }
    }

    /**
     * The timestamps are static, so they survive fragment recreation and are shared by all
     * instances, but they start again at 0 in a new process.
     */
    companion object {
        @JvmField
        var lastAdTime: Long = 0

        @JvmField
        var lastRetryTime: Long = 0

        /**
         * Static entry point used by the rating dialog's dismiss listener to update the row on the
         * given fragment.
         */
        @JvmStatic
        fun refreshScoreItem(meFragNew: MeFragNew) {
            meFragNew.updateScoreVisibility()
        }
    }
}
