/*
 * Shows one icon-detail item on two tabs: an icon panel that turns the selected icons into
 * shortcuts, and a wallpaper panel that sets a chosen wallpaper. initData reads the item from the
 * launching intent into the WallpaperDownloadPresenter. Every later step reads it back through
 * getPresenter. Tab bar clicks go from onClick to switchTab, which resets both bars and panels
 * before showing the chosen one. Applying icons runs through requestSetIcon, which shows a plain
 * popup, a permission dialog or calls applyWallpapers, and applyWallpapers hands the selected
 * icons to ShortcutCreator.
 */
package com.dl.niuniu.small.widget.ui.act

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.widget.core.ActionListener
import app.widget.core.AppHelper
import app.widget.core.BasePresenter
import app.widget.core.DeviceUtil
import app.widget.core.EmptyAdListener
import app.widget.core.ErrorLogger
import app.widget.core.InterstitialSuccessHandler
import app.widget.core.CommonUtils
import app.widget.core.PopupHelper
import app.widget.core.Preconditions
import app.widget.core.ShortcutCreator
import app.widget.core.ShortcutPermissionDialog
import app.widget.core.ShortcutPermissionListener
import app.widget.core.StringDecoder
import app.widget.core.WallPaperSetListener
import app.widget.core.WallpaperDownloadPresenter
import com.dl.common.base.BaseActivity
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.bean.IconDetailItemBean
import com.dl.niuniu.small.widget.ui.dialog.SetStaticWallView
import com.dl.niuniu.small.widget.ui.view.IconSetView
import com.dl.niuniu.small.widget.ui.view.WallPaperSetView
import java.util.ArrayList

class IconSetActivity : BaseActivity(), ActionListener, View.OnClickListener {

    /**
     * ActionListener callback. It returns at once while the activity is finishing, so no popup is
     * attached to an activity that is going away.
     */
    override fun onDone() {
        if (isFinishing) return
        PopupHelper(this).also {
            // Touches outside do not dismiss the popup, so the user has to press one of its two
            // buttons.
            it.setCanceledOnTouchOutside(false)
            it.titleText.text = StringDecoder.decode("")
            it.contentText.text = StringDecoder.decode("")
            it.setButtons(StringDecoder.decode(""), StringDecoder.decode(""), false)
            it.callback = object : PopupHelper.PopupCallback {
                // The left button builds an implicit intent from a decoded action and category and
                // starts it; the right button has no action of its own.
                override fun onLeftClick() {
                    val intent = Intent(StringDecoder.decode(""))
                    intent.addCategory(StringDecoder.decode(""))
                    startActivity(intent)
                }

                override fun onRightClick() {
                }
            }
            it.show()
        }
    }


    /**
     * getPresenter casts the presenter created here back to WallpaperDownloadPresenter, so
     * returning any other type would make that cast throw.
     */
    override fun createPresenter(): BasePresenter<*>? {
        return WallpaperDownloadPresenter(this)
    }

    @SuppressLint("")
    override fun initData() {
        // The intent extra is required. A missing extra throws NullPointerException, and a value
        // that is not an IconDetailItemBean fails the cast, so the screen cannot run without a
        // valid item.
        getPresenter(this)?.let {
            val data =
                intent?.getSerializableExtra(StringDecoder.decode("")) ?: throw
                NullPointerException(StringDecoder.decode(""))
            Preconditions.requireNonNullWithMessage(data, StringDecoder.decode(""))
            it.iconDetail = data as IconDetailItemBean
        }
        // Both panels are bound only when the presenter holds an item. Their listeners route back
        // into the companion helpers with this activity.
        getPresenter(this)?.iconDetail?.let {
            findViewById<IconSetView>(R.id.act_icon_set_icon_view).also { view ->
                view.setData(it, object : IconSetView.OnApplyListener {
                    override fun onApply() {
                        requestSetIcon(this@IconSetActivity)
                    }
                })
            }
            findViewById<WallPaperSetView>(R.id.act_icon_set_wall_paper_view).also { view ->
                view.init(it, object : WallPaperSetView.OnWallPaperSelectListener {
                    override fun onWallPaperClick(bean: IconDetailItemBean.WallPaperDetailBean) {
                        Preconditions.requireNonNullWithMessage(bean, StringDecoder.decode(""))
                        setWallPaper(this@IconSetActivity, bean)
                    }
                })
            }
        }
        // The label joins decoded text fragments with the icon count and then the wallpaper count;
        // for example, 12 icons and 5 wallpapers put 12 before 5. A missing item or list is
        // appended as the text null.
        findViewById<TextView>(R.id.act_icon_set_number).also {
            Preconditions.requireNonNullWithText(it, StringDecoder.decode(""))
            val bean = getPresenter(this)?.iconDetail
            it.text = StringBuilder()
                .append(StringDecoder.decode(""))
                .append(bean?.iconImg?.size)
                .append(StringDecoder.decode(""))
                .append(bean?.wallPapers?.size)
                .toString()
        }
    }

    /**
     * Collects the icons whose isSelect flag is set, keeping list order, and passes them to
     * ShortcutCreator. With none selected it only logs an error and creates nothing.
     */
    fun applyWallpapers() {
        val list = ArrayList<IconDetailItemBean.IconImgDetailBean>()
        getPresenter(this)?.iconDetail?.let {
            for (bean in it.iconImg) {
                Preconditions.requireNonNullWithText(bean, StringDecoder.decode(""))
                if (bean.isSelect) {
                    list.add(bean)
                }
            }
        }
        if (list.isEmpty()) {
            ErrorLogger.logError(StringDecoder.decode(""))
        } else {
            getPresenter(this)?.also {
                // The loading dialog appears only when DeviceUtil.isSupported is true; shortcut
                // creation goes ahead either way.
                if (DeviceUtil.isSupported()) {
                    CommonUtils.showLoadingDialog(it.activity, StringDecoder.decode(""))
                }
                val creator = ShortcutCreator()
                creator.loadIcons(list)
                creator.callback = InterstitialSuccessHandler(it)
            }
        }
    }

    /**
     * A selected bar gets the highlight background and its number badge gets the selected shape.
     * An unselected bar has its background cleared to null and its badge set to the unselected
     * shape.
     */
    fun setBarSelected(v: View, tv: TextView, select: Boolean) {
        val resId: Int
        if (select) {
            v.setBackgroundResource(R.drawable.shape_icon_set_bar_select)
            resId = R.drawable.shape_icon_set_bar_number_select
        } else {
            v.background = null
            resId = R.drawable.shape_icon_set_bar_number_unselect
        }
        tv.setBackgroundResource(resId)
    }

    /**
     * Resets first: both bars are unselected and both panels are set to GONE, then only the
     * requested tab is selected again. This order leaves at most one panel visible. 1 picks icons
     * and 2 picks wallpapers; any other value leaves both tabs unselected and both panels hidden.
     */
    fun switchTab(select: Int) {
        findViewById<ConstraintLayout>(R.id.act_icon_set_bat_icon).also {
            Preconditions.requireNonNullWithText(it, StringDecoder.decode(""))
            val number = findViewById<TextView>(R.id.act_icon_set_bat_icon_number)
            Preconditions.requireNonNullWithText(number, StringDecoder.decode(""))
            val iv = findViewById<TextView>(R.id.act_icon_set_bat_icon_iv)
            Preconditions.requireNonNullWithText(iv, StringDecoder.decode(""))
            setBarSelected(it, number, false)
        }
        findViewById<ConstraintLayout>(R.id.act_icon_set_bat_wall).also {
            Preconditions.requireNonNullWithText(it, StringDecoder.decode(""))
            val number = findViewById<TextView>(R.id.act_icon_set_bat_wall_number)
            Preconditions.requireNonNullWithText(number, StringDecoder.decode(""))
            val iv = findViewById<TextView>(R.id.act_icon_set_bat_wall_iv)
            Preconditions.requireNonNullWithText(iv, StringDecoder.decode(""))
            setBarSelected(it, number, false)
        }
        // These ids are the same panels bound as IconSetView and WallPaperSetView in initData;
        // here they are only shown or hidden.
        findViewById<FrameLayout>(R.id.act_icon_set_wall_paper_view).also {
            Preconditions.requireNonNullWithText(it, StringDecoder.decode(""))
            it.visibility = View.GONE
        }
        findViewById<FrameLayout>(R.id.act_icon_set_icon_view).also {
            Preconditions.requireNonNullWithText(it, StringDecoder.decode(""))
            it.visibility = View.GONE
        }
        when (select) {
            1 -> {
                findViewById<ConstraintLayout>(R.id.act_icon_set_bat_icon).also {
                    Preconditions.requireNonNullWithText(it, StringDecoder.decode(""))
                    val number = findViewById<TextView>(R.id.act_icon_set_bat_icon_number)
                    Preconditions.requireNonNullWithText(number, StringDecoder.decode(""))
                    val iv = findViewById<TextView>(R.id.act_icon_set_bat_icon_iv)
                    Preconditions.requireNonNullWithText(iv, StringDecoder.decode(""))
                    setBarSelected(it, number, true)
                }
                findViewById<FrameLayout>(R.id.act_icon_set_icon_view).also {
                    Preconditions.requireNonNullWithText(it, StringDecoder.decode(""))
                    it.visibility = View.VISIBLE
                }
            }
            2 -> {
                findViewById<ConstraintLayout>(R.id.act_icon_set_bat_wall).also {
                    Preconditions.requireNonNullWithText(it, StringDecoder.decode(""))
                    val number = findViewById<TextView>(R.id.act_icon_set_bat_wall_number)
                    Preconditions.requireNonNullWithText(number, StringDecoder.decode(""))
                    val iv = findViewById<TextView>(R.id.act_icon_set_bat_wall_iv)
                    Preconditions.requireNonNullWithText(iv, StringDecoder.decode(""))
                    setBarSelected(it, number, true)
                }
                findViewById<FrameLayout>(R.id.act_icon_set_wall_paper_view).also {
                    Preconditions.requireNonNullWithText(it, StringDecoder.decode(""))
                    it.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_icon_set
    }

    /**
     * Registers this activity as the click listener for the back icon and both tab bars; onClick
     * dispatches by view id.
     */
    override fun initViews() {
        findViewById<View>(R.id.view_common_title_bar_iv).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.act_icon_set_bat_icon).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.act_icon_set_bat_wall).setOnClickListener(this)
    }

    override fun prepareViews() {
        findViewById<TextView>(R.id.view_common_title_bar_tv).also {
            Preconditions.requireNonNullWithText(it, StringDecoder.decode(""))
            it.text = StringDecoder.decode("")
        }
    }

    /**
     * v may be null; a null id matches no branch, so that click is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.act_icon_set_bat_icon -> {
                switchTab(1)
            }
            R.id.act_icon_set_bat_wall -> {
                switchTab(2)
            }
            R.id.view_common_title_bar_iv -> {
                finish()
            }
        }
    }

    companion object {

        @JvmStatic
        fun requestSetIcon(activity: IconSetActivity) {
            val bean = getPresenter(activity)?.iconDetail
            if (bean == null) {
                ErrorLogger.logError(StringDecoder.decode(""))
                return
            }
            if (activity.isFinishing) {
                return
            }
            if (Build.VERSION.SDK_INT < 26) {
                PopupHelper.show(activity, StringDecoder.decode(""), StringDecoder.decode(""), EmptyAdListener())
            } else {
                val isFirst = AppHelper.getFlag(StringDecoder.decode(""))
                if (isFirst) {
                    // The dialog's listener holds this activity, and applyWallpapers is not called
                    // directly on this branch.
                    val listener = ShortcutPermissionListener(activity)
                    val dialog = ShortcutPermissionDialog(activity)
                    dialog.listener = listener
                    dialog.show()
                } else {
                    activity.applyWallpapers()
                }
            }
        }

        @JvmStatic
        fun applySelected(activity: IconSetActivity) {
            activity.applyWallpapers()
        }

        @JvmStatic
        fun setWallPaper(
            activity: IconSetActivity,
            bean: IconDetailItemBean.WallPaperDetailBean,
        ) {
            // From API 24 (N) up, this shows the in-page SetStaticWallView and attaches a listener
            // that carries the chosen bean. Below that, it downloads imgUrl directly through the
            // presenter, passing 3 as the second argument.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val setWallView = activity.findViewById<SetStaticWallView>(
                    R.id.act_icon_set_wall_set_view
                )
                Preconditions.requireNonNullWithText(setWallView, StringDecoder.decode(""))
                setWallView.visibility = View.VISIBLE
                // The listener is attached after the view is made visible; the lookup returns the
                // same view checked above.
                activity.findViewById<SetStaticWallView>(R.id.act_icon_set_wall_set_view).listener =
                    WallPaperSetListener(activity, bean)
            } else {
                getPresenter(activity)?.also {
                    Preconditions.requireNonNullWithText(bean.imgUrl, StringDecoder.decode(""))
                    it.downloadWallpaper(bean.imgUrl, 3)
                }
            }
        }

        @JvmStatic
        fun getPresenter(activity: IconSetActivity): WallpaperDownloadPresenter? {
            // Nullable cast: a null presenter yields null, which every caller handles with a safe
            // call. A presenter of any other type throws ClassCastException.
            return activity.presenter as WallpaperDownloadPresenter?
        }
    }


}
