/*
 * Shows the detail screen for one icon theme. initData reads the category item from the launching
 * intent, sets the bar title and starts the package-map load through the presenter. For non-VIP
 * users it also requests an interstitial and, when enough time has passed, a native ad. When
 * onIconDetailItemClicked receives a theme bean, the screen fills in the title, author, usage
 * figure, previews and icon grid, then bindUnlockState chooses between the use button and the
 * unlock panel. categoryItem must be set by initData before any bean is bound, and views are
 * looked up once and cached by id.
 */
package com.dl.niuniu.small.widget.ui.act

import app.widget.core.AppHelper
import app.widget.core.AppLog2
import app.widget.core.AppUtils
import app.widget.core.AdManager
import app.widget.core.DefaultClickHandler
import app.widget.core.IconDetailClickListener
import app.widget.core.IconDetailListener
import app.widget.core.IconDetailPresenter
import app.widget.core.InterstitialAdLoader2
import app.widget.core.NativeAdRequester
import app.widget.core.CountParser
import app.widget.core.PackageMapLoader
import app.widget.core.AdConfig
import app.widget.core.StringBuilderUtil
import app.widget.core.StringDecoder
import app.widget.core.ThemeDetailAdListener
import app.widget.core.ThemeIconClickHandler
import app.widget.core.ThemeDetailClickListener
import app.widget.core.CategoryLoadCallback
import app.widget.core.CommonUtils
import app.widget.core.NetworkCallback
import app.widget.core.ReceiverHelper
import app.widget.core.BasePresenter
import com.bumptech.glide.load.resource.bitmap.CircleCrop as CircleCropTransform
import com.bumptech.glide.request.RequestOptions as ImageOptions

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dl.common.base.BaseActivity
import com.dl.common.ui.act.WebViewActivity
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.adapter.IconDetailListAdapter
import com.dl.niuniu.small.widget.adapter.IconDetailPreImgAdapter
import com.dl.niuniu.small.widget.bean.BaseItemBean
import com.dl.niuniu.small.widget.bean.IconDetailItemBean
import com.dl.niuniu.small.widget.bean.MainIconTabListBean
import com.dl.niuniu.small.widget.bean.PackageMapListBean
import com.dl.niuniu.small.widget.utils.IconDetailBottomDecoration
import com.dl.niuniu.small.widget.utils.IconDetailPreDecoration

import java.util.ArrayList
import java.util.HashMap

import kotlin.math.abs

class ThemeDetailActivity : BaseActivity(), IconDetailListener, View.OnClickListener {

    /**
     * Category passed in from the previous screen. It is set in initData and read for both the
     * usage figure and the per-theme unlock key, so it must be assigned before a bean is bound.
     */
    lateinit var categoryItem: MainIconTabListBean.MainIconTabItemBean

    /**
     * Holds the last bean given to bindUnlockState; reading it before the first bind throws.
     */
    lateinit var iconDetailItem: IconDetailItemBean

    /**
     * Fills the content area from one bean and can run more than once. Decorations are added only
     * when missing, while adapters and layout managers are replaced on every call.
     */
    override fun onIconDetailItemClicked(bean: IconDetailItemBean) {
        AppLog2.logDebug(StringDecoder.decode("") + bean)

        // The content root is looked up as nullable and revealed only if it is found.
        val customLayout = findCachedView<ConstraintLayout?>(R.id.act_icon_detail_content_root)

        customLayout?.visibility = View.VISIBLE
        val aidSetTextTitl = findCachedView<TextView>(R.id.act_icon_detail_title_tv)
        aidSetTextTitl.text = bean.title

        val aidSetTextTitlSet = findCachedView<TextView>(R.id.view_common_title_bar_tv)
        aidSetTextTitlSet.text = bean.title

        // The usage figure comes from the category id, not the bean: the parsed count is divided
        // by 10000 as a double, e.g. 25000 gives 2.5, and is then formatted.
        val nuseString = String.format(
            StringDecoder.decode(""),
            CountParser.parse(categoryItem.categoryTwoId) * 1.0 / 10000
        )

        val aidSetTextAuther = findCachedView<TextView>(R.id.act_icon_detail_author_name)
        aidSetTextAuther.text = bean.author

        val aidReceivers = ImageOptions.bitmapTransform(CircleCropTransform())
        AppUtils.loadImageWithOptions(
            this,
            bean.head,
            findCachedView<ImageView>(R.id.act_icon_detail_author_head),
            aidReceivers
        )

        val aidUseNumberTv = findCachedView<TextView>(R.id.act_icon_detail_show_number_tv)
        val formattedTextUseNumebr = String.format(
            StringDecoder.decode(""),
            nuseString
        )
        aidUseNumberTv.text = formattedTextUseNumebr

        val authListener = findCachedView<TextView>(R.id.act_icon_detail_banquan_tv)
        authListener.setOnClickListener(ThemeDetailClickListener(this))

        // click use
        val useClickListener = findCachedView<TextView>(R.id.act_icon_detail_use_btn)
        useClickListener.setOnClickListener(IconDetailClickListener(this, bean))

        // preview images
        val previewList = bean.preImg
        // A null or empty preview list leaves this RecyclerView untouched, so it keeps whatever an
        // earlier bind put there.
        if (!previewList.isNullOrEmpty()) {
            // The items are copied into a BaseItemBean list, which is what the preview adapter is
            // built from.
            val dataList = ArrayList<BaseItemBean>()
            dataList.addAll(previewList)

            val rlvPreview = findCachedView<RecyclerView>(R.id.act_icon_detail_pre_rlv)
            // This guard keeps repeated binds from stacking another decoration each time.
            if (rlvPreview.itemDecorationCount < 1) {
                findCachedView<RecyclerView>(R.id.act_icon_detail_pre_rlv).addItemDecoration(
                    IconDetailPreDecoration()
                )
            }
            val rlvPreviewSet = findCachedView<RecyclerView>(R.id.act_icon_detail_pre_rlv)
            rlvPreviewSet.adapter = IconDetailPreImgAdapter(dataList)
            val rlvPreviewneweset = findCachedView<RecyclerView>(R.id.act_icon_detail_pre_rlv)
            rlvPreviewneweset.layoutManager = LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false
            )
        }

        val iconList = bean.iconImg
        if (!iconList.isNullOrEmpty()) {

            val aidIconNumber = findCachedView<TextView>(R.id.act_icon_detail_icon_number)
            // The label is the icon count between two decoded parts, e.g. 12 icons gives prefix +
            // "12" + suffix.
            aidIconNumber.text = StringDecoder.decode("") + iconList.size + StringDecoder.decode("")
            val dataListIcon = ArrayList<BaseItemBean>()
            dataListIcon.addAll(iconList)
            val rlvIcon = findCachedView<RecyclerView>(R.id.act_icon_detail_icon_rlv)
            if (rlvIcon.itemDecorationCount < 1) {
                findCachedView<RecyclerView>(R.id.act_icon_detail_icon_rlv).addItemDecoration(
                    IconDetailBottomDecoration()
                )
            }
            val rlvIconSet = findCachedView<RecyclerView>(R.id.act_icon_detail_icon_rlv)
            // The adapter gets the same 4 that the grid below uses as its span count.
            rlvIconSet.adapter = IconDetailListAdapter(dataListIcon, 4)
            findCachedView<RecyclerView>(R.id.act_icon_detail_icon_rlv).layoutManager =
                GridLayoutManager(this, 4)
        }

        // unlock state
        bindUnlockState(bean)
    }

    // 0 = usable, 1 = VIP unlock only, 2 = unlock by watching ads
    fun getUnlockState(bean: IconDetailItemBean): Int {
        // While AdConfig.isPaywallRequired() is true, every bean counts as usable whatever its
        // state.
        if (AdConfig.isPaywallRequired()) {
            return 0
        }

        // Any state other than 0, 1 or 2 matches no branch and stays 0, so it is treated as
        // usable.
        var unlockState = 0
        when (bean.state) {
            0 -> {
                unlockState = 0
            }

            1 -> {
                unlockState = 1
            }

            2 -> {
                val themeId = categoryItem.categoryTwoId

                // State 2 is usable when VIP is active, or else when the flag stored under a key
                // built from the category id is true. With VIP active the stored flag is never
                // read.
                val isUnlockForever = ReceiverHelper.isVipActive()
                val isThemeUnlocked = !isUnlockForever && AppHelper.getBoolean(
                    StringDecoder.decode("") + themeId, false
                )
                if (isUnlockForever || isThemeUnlocked) {
                    unlockState = 0
                } else {
                    unlockState = 2
                }
            }
        }

        return unlockState
    }

    /**
     * Stores the bean and switches the bottom area. State 0 shows the use button and hides the ad
     * root; states 1 and 2 hide the button, show the unlock panel and attach handlers to the ad
     * and VIP unlock rows.
     */
    @SuppressLint("")
    fun bindUnlockState(bean: IconDetailItemBean) {
        val unlockState = getUnlockState(bean)

        this.iconDetailItem = bean
        AppLog2.logInfo(
            StringDecoder.decode("") + unlockState
        )
        AppLog2.logInfo(
            StringDecoder.decode("") + bean
        )

        if (unlockState == 0) {
            val adUnlockBtnTextSet = findCachedView<TextView>(R.id.act_icon_detail_use_btn)
            adUnlockBtnTextSet.visibility = View.VISIBLE

            val adUnlockBtnTextRoot = findCachedView<LinearLayout>(R.id.act_widget_detail_ad_root)
            StringBuilderUtil.setVisibility("", adUnlockBtnTextRoot, View.GONE)
        } else {
            val adUnlockBtnTextSetParent = findCachedView<TextView>(R.id.act_icon_detail_use_btn)
            adUnlockBtnTextSetParent.visibility = View.GONE

            val adUnlockBtnTextRootSet = findCachedView<LinearLayout>(R.id.act_widget_detail_ad_root)
            StringBuilderUtil.setVisibility("", adUnlockBtnTextRootSet, View.VISIBLE)


            // ad
            if (unlockState == 2) {
                val maxAdCount = AdConfig.getAdUnlockCount() // theme unlock need watch ad count

                // The stored watch count is clamped to the current maximum and written back, e.g.
                // 4 stored with a limit of 3 becomes 3.
                var current = AppHelper.getInt(StringDecoder.decode(""), 0)
                if (current > maxAdCount) {
                    current = maxAdCount
                    AppHelper.putInt(StringDecoder.decode(""), current)
                }
                // Another ad is preloaded only while watches remain.
                if (maxAdCount > current) {
                    // ad load
                    AdManager.getInstance().loadAd(StringDecoder.decode(""))
                }

                AppLog2.logDebug(
                    StringDecoder.decode("") + maxAdCount
                )
                AppLog2.logDebug(
                    StringDecoder.decode("") + current
                )
                val adUnlockRootSetTextAgain = findCachedView<TextView>(R.id.act_widget_detail_ad_unlock)
                // The text shows remaining watches over the total, e.g. a maximum of 3 with 1
                // watched gives "2/3)".
                adUnlockRootSetTextAgain.text = StringDecoder.decode("") + (maxAdCount - current) + "/" + maxAdCount + ")"
            } else {
                // In state 1 the ad unlock row is hidden, leaving only the VIP route.
                val adUnlockRootBtnTextAgain = findCachedView<RelativeLayout>(R.id.act_widget_detail_ad_unlock_root)
                adUnlockRootBtnTextAgain.visibility = View.GONE
            }


            // This listener is attached even when the row was hidden in state 1.
            val unlockRooBtnText = findCachedView<RelativeLayout>(R.id.act_widget_detail_ad_unlock_root)
            unlockRooBtnText.setOnClickListener(ThemeIconClickHandler(this, bean))

            val unlockRooBtnSetText = findCachedView<RelativeLayout>(R.id.act_widget_detail_vip_unlock_root)
            unlockRooBtnSetText.setOnClickListener(DefaultClickHandler())
        }
    }

    /**
     * initData casts the presenter back to IconDetailPresenter.
     */
    override fun createPresenter(): BasePresenter<*> {
        return IconDetailPresenter(this)
    }

    override fun initData() {
        // A missing extra, or one of another type, makes this cast throw.
        categoryItem = intent.getSerializableExtra(StringDecoder.decode("")) as MainIconTabListBean.MainIconTabItemBean
        val nameTessset = findCachedView<TextView>(R.id.view_common_title_bar_tv)
        nameTessset.text = categoryItem.title

        // load list
        val presenter = presenter as IconDetailPresenter?
        if (presenter != null) {
            val category = categoryItem
            // The loading dialog is shown only while a view is attached to the presenter.
            if (presenter.isViewAttached()) {
                CommonUtils.showLoadingDialog(this, StringDecoder.decode(""))
            }
            @Suppress("UNCHECKED_CAST")
            PackageMapLoader.load(CategoryLoadCallback(presenter, category) as NetworkCallback<PackageMapListBean>)
        }

        // load ad
        if (!ReceiverHelper.isVipActive()) {
            InterstitialAdLoader2.loadInterstitialAd(
                StringDecoder.decode(""),
                InterstitialAdLoader2.getShowIntervalSeconds()
            )

            // Throttling uses timestamps from the companion object, so they persist across
            // instances of this screen. After 20 s the outer check passes and the show interval is
            // logged, but a request is made only after more than 30 s.
            val mNowTime = System.currentTimeMillis()
            val loadInterval = abs(lastLoadTime - mNowTime)
            AppLog2.logDebug(StringDecoder.decode("") + loadInterval)
            if (loadInterval > 10 * 1000) {
                val showInterval = abs(lastAdShowTime - mNowTime)
                AppLog2.logDebug(StringDecoder.decode("") + showInterval)
                if (loadInterval > 30 * 1000) {
                    val screenWidthPixels = AppUtils.getScreenWidth(applicationContext)
                    val mAdViewWidth =
                        AppUtils.dpToPxInt(applicationContext, screenWidthPixels.toFloat())

                    // lastLoadTime is updated before the request is made, so a request that fails
                    // still blocks another one for 30 s.
                    lastLoadTime = mNowTime
                    NativeAdRequester.loadNativeAd(
                        applicationContext, mAdViewWidth, 0, StringDecoder.decode(""),
                        ThemeDetailAdListener(this, mNowTime)
                    )
                }
            }
        }
    }

    /**
     * Lazily created map from view id to view, shared by all calls to findCachedView.
     */
    private var viewCache: HashMap<Int, View?>? = null

    // Looks a view up by id once and caches it
    private fun <T : View?> findCachedView(viewId: Int): T {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![Integer.valueOf(viewId)]
        // A null entry, whether never looked up or not found in the layout, triggers findViewById
        // again.
        if (view == null) {
            view = findViewById<View>(viewId)
            viewCache!![Integer.valueOf(viewId)] = view
        }
        // This cast is unchecked: if the caller's type argument does not match the real view
        // class, the failure appears where the view is used.
        return view as T
    }

    override fun reset() {
        AppLog2.log(StringDecoder.decode(""))
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_icon_detail
    }


    /**
     * Both clicks are routed to onClick below.
     */
    override fun initViews() {
        findCachedView<View>(R.id.view_common_title_bar_iv).setOnClickListener(this)
        findCachedView<TextView>(R.id.act_user_theme_jiaocheng).setOnClickListener(this)
    }

    /**
     * These values are shared by every instance in the process and start at 0, so the first
     * initData after launch sees a large interval and requests a native ad.
     */
    companion object {
        @JvmField
        var lastLoadTime: Long = 0

        @JvmField
        var lastAdShowTime = 0L
    }

    /**
     * The back icon closes the screen; the tutorial text opens a WebViewActivity with two decoded
     * arguments.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.view_common_title_bar_iv -> finish()
            R.id.act_user_theme_jiaocheng -> {
                WebViewActivity.start(
                    this,
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            }
        }
    }


}
