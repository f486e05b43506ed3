/*
 * Lets the user build a list of custom icon rows, where each row pairs an app with a rounded
 * picture from storage, and passes the finished rows to IconApplyTask. The adapter's
 * selectedPosition names the row that takes the next delivery. An app arrives through the
 * EventBus2 handler registered in initViews, and a picture arrives through onActivityResult. Each
 * delivery fills that row, redraws it and resets the position to -1. A picture is picked in two
 * steps: a granted permission result for request 123 opens the image picker with request 12345,
 * and the matching result is then decoded, scaled and clipped. adapter is lateinit and assigned
 * only in prepareViews, so any handler that reads it earlier throws.
 */
package com.dl.niuniu.small.widget.ui.act

import app.widget.core.ActivityHolder
import app.widget.core.AdConfig
import app.widget.core.AppHelper
import app.widget.core.AppLog2
import app.widget.core.AppUtils
import app.widget.core.BasePresenter
import app.widget.core.CleanupCallback
import app.widget.core.ConfigListener
import app.widget.core.ErrorLogger
import app.widget.core.EventBus2
import app.widget.core.IconApplyTask
import app.widget.core.IconCustomPresenter
import app.widget.core.ParamTask
import app.widget.core.PopupHelper
import app.widget.core.ShortcutPermissionDialog
import app.widget.core.StringDecoder

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dl.common.base.BaseActivity
import com.dl.common.ui.act.WebViewActivity
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.adapter.IconCustomAddAdapter
import com.dl.niuniu.small.widget.bean.BaseItemBean
import com.dl.niuniu.small.widget.bean.IconCustomAddInfoBean
import com.dl.niuniu.small.widget.bean.IconDetailItemBean
import com.dl.niuniu.small.widget.utils.IconCustomDecoration

class IconCustomActivity : BaseActivity(), ConfigListener, View.OnClickListener {

    /**
     * Rows are IconCustomAddInfoBean items in adapter.data; a selectedPosition of -1 is treated as
     * no row waiting for input.
     */
    lateinit var adapter: IconCustomAddAdapter

    companion object {
        /**
         * Static so Java callers can call it on the class; it passes four decoded texts, false and
         * a CleanupCallback to PopupHelper.showWithButtons.
         */
        @JvmStatic
        fun showDialog(activity: IconCustomActivity) {
            val message = StringDecoder.decode("")
            val confirmText = StringDecoder.decode("")
            val cancelText = StringDecoder.decode("")
            val keyword = StringDecoder.decode("")
            PopupHelper.showWithButtons(
                activity,
                message,
                confirmText,
                cancelText,
                keyword,
                false,
                CleanupCallback()
            )
        }
    }

    override fun createPresenter(): BasePresenter<*> {
        return IconCustomPresenter(this)
    }

    override fun initViews() {
        // The !! and the casts below throw if a view id is missing from the layout, so these ids
        // must stay in activity_icon_custom.
        getView(R.id.view_common_title_bar_iv)!!.setOnClickListener(this)
        (getView(R.id.act_icon_custom_install) as TextView).setOnClickListener(this)
        (getView(R.id.act_icon_custom_icon_add_btn_root) as RelativeLayout).setOnClickListener(this)
        (getView(R.id.act_icon_custom_icon_add_fail_tip) as TextView).setOnClickListener(this)
        (getView(R.id.act_custom_theme_jiaocheng) as TextView).setOnClickListener(this)
        // The payload is cast to IconImgDetailBean, so a non-null payload of any other type throws
        // ClassCastException, while a null payload is ignored.
        EventBus2.Holder.INSTANCE.register(object : ParamTask<Any>(StringDecoder.decode("")) {
            override fun execute(params: Any?) {
                val bean: IconDetailItemBean.IconImgDetailBean? = params as IconDetailItemBean.IconImgDetailBean?
                if (bean != null) {
                    AppLog2.logVerbose(StringDecoder.decode("") + bean)
                    val adapter: IconCustomAddAdapter = this@IconCustomActivity.adapter
                    val icon = bean.resource
                    val packageName = bean.packageName
                    val name = bean.name

                    AppLog2.logDebug(StringDecoder.decode("") + adapter.selectedPosition + StringDecoder.decode("") + name)
                    // With no marked row the chosen app is dropped. If selectedPosition is 2, row
                    // 2 gets the name, package and preview icon and is redrawn, then the position
                    // goes back to -1 so a later event cannot overwrite it.
                    if (adapter.selectedPosition != -1) {
                        val data1 = adapter.data[adapter.selectedPosition]
                        // The cast holds only while every row is an IconCustomAddInfoBean, which
                        // prepareViews and the add button keep true.
                        val addInfoBean = data1 as IconCustomAddInfoBean
                        addInfoBean.currentAppName = name
                        addInfoBean.packageName = packageName
                        addInfoBean.setPreImg(icon)
                        addInfoBean.preAppName = name
                        adapter.notifyItemChanged(adapter.selectedPosition)
                        adapter.selectedPosition = -1
                    }
                }
            }
        })
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 12345 matches the request code passed to requestPickImage; cancelled results and other
        // codes fall through with no effect.
        if (requestCode == 12345 && resultCode == Activity.RESULT_OK) {
            val photoPath: String? = if ((data != null)) AppHelper.getPathFromUri(applicationContext, data.data) else null
            if (!TextUtils.isEmpty(photoPath)) {
                val options = BitmapFactory.Options()
                // A sample size of 4 decodes a quarter of the width and height, so a 4000x3000
                // photo loads as 1000x750; an unreadable file yields null and the method returns
                // silently.
                options.inSampleSize = 4
                val bmp: Bitmap = BitmapFactory.decodeFile(photoPath, options) ?: return

                val width = bmp.width
                val height = bmp.height
                // Each side is capped at 256 on its own, so the aspect ratio can change: 1000x750
                // becomes 256x256 and 200x750 becomes 200x256.
                val newBitmap0: Bitmap = Bitmap.createScaledBitmap(
                    bmp,
                    if (width > 256) 256 else width,
                    if (height > 256) 256 else height,
                    true
                )
                val radius = AppUtils.pxToDp(this, 16.0f)

                // Clip the scaled picture to a rounded rectangle
                val newBitmap = Bitmap.createBitmap(newBitmap0.width, newBitmap0.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(newBitmap)
                val paint = Paint()
                val rect = Rect(0, 0, newBitmap0.width, newBitmap0.height)
                val rectF = RectF(rect)
                val roundPx = radius.toFloat()
                paint.isAntiAlias = true
                // A transparent start means pixels outside the rounded shape stay clear.
                canvas.drawARGB(0, 0, 0, 0)
                canvas.drawRoundRect(rectF, roundPx, roundPx, paint)
                // SRC_IN keeps the photo only where the rounded rectangle was painted, which cuts
                // off the corners.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                canvas.drawBitmap(newBitmap0, rect, rect, paint)

                val currentImg = newBitmap
                val adapter = this.adapter
                // This is the same handoff as the event handler, but here it sets the row's
                // current image instead of its app.
                if (adapter.selectedPosition != -1) {
                    val data1 = adapter.data[adapter.selectedPosition]
                    val addInfoBean = data1 as IconCustomAddInfoBean
                    addInfoBean.setCurrentImg(currentImg)
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    adapter.selectedPosition = -1
                }
            } else {
                // Reached when there is no result intent or its URI resolves to no path.
                ErrorLogger.logError(StringDecoder.decode(""))
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.view_common_title_bar_iv -> {
                finish()
            }
            R.id.act_icon_custom_icon_add_btn_root -> {
                val adapter = this.adapter
                // Appends a blank row and redraws the whole list.
                adapter.data.add(IconCustomAddInfoBean())
                val adapter1 = this.adapter
                adapter1.notifyDataSetChanged()
            }
            R.id.act_icon_custom_install -> {
                val iconDetailBeans =
                    ArrayList<IconDetailItemBean.IconImgDetailBean>()
                val adapter = this.adapter
                val data = adapter.data
                if (data.isEmpty()) {
                    ErrorLogger.logError(StringDecoder.decode(""))
                    return
                }
                // Continues only when AdConfig.isPaywallRequired() returns true; otherwise it logs
                // and stops.
                if (!AdConfig.isPaywallRequired()) {
                    ErrorLogger.logError(StringDecoder.decode(""))
                    return
                }
                // Only rows with an app name, an image and a package all set are collected. With
                // three rows where one lacks an image, two beans go on and the incomplete row is
                // skipped without notice.
                for (data1 in data) {
                    val addInfoBean = data1 as IconCustomAddInfoBean
                    val imgDetailBean = IconDetailItemBean.IconImgDetailBean()
                    if (!TextUtils.isEmpty(addInfoBean.currentAppName) && addInfoBean.currentImg != null && !TextUtils.isEmpty(addInfoBean.packageName)) {
                        imgDetailBean.name = addInfoBean.currentAppName
                        imgDetailBean.resource = addInfoBean.currentImg
                        imgDetailBean.packageName = addInfoBean.packageName
                        iconDetailBeans.add(imgDetailBean)
                    }
                }
                if (iconDetailBeans.isEmpty()) {
                    ErrorLogger.logError(StringDecoder.decode(""))
                    return
                }
                // When the decoded flag is set, IconApplyTask waits as the dialog's confirm
                // listener; otherwise its onConfirm runs at once.
                if (AppHelper.getFlag(StringDecoder.decode(""))) {
                    val task = IconApplyTask(this, iconDetailBeans)
                    val dialog = ShortcutPermissionDialog(this)
                    dialog.listener = task
                    dialog.show()
                } else {
                    IconApplyTask(this, iconDetailBeans).onConfirm()
                }
            }
            R.id.act_icon_custom_icon_add_fail_tip -> {
                // The failure tip opens the same dialog with notTipView hidden and a listener that
                // takes no action.
                val listener: ShortcutPermissionDialog.OnConfirmListener = AlwaysDismissible()
                val dialog = ShortcutPermissionDialog(this)
                dialog.notTipView.visibility = View.GONE
                dialog.listener = listener
                dialog.show()
            }
            R.id.act_custom_theme_jiaocheng -> {
                WebViewActivity.start(
                    this,
                    StringDecoder.decode(""),
                    StringDecoder.decode(""))
            }
        }
    }

    /**
     * Confirming only returns true and does nothing else.
     */
    class AlwaysDismissible : ShortcutPermissionDialog.OnConfirmListener {
        override fun onConfirm(): Boolean {
            return true
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a granted permission for request 123 starts the picker; a denial does nothing. The
        // picker is hosted by ActivityHolder's current activity, so the 12345 result reaches
        // whichever activity that is.
        if (requestCode == 123) {
            when (ContextCompat.checkSelfPermission(this, StringDecoder.decode(""))) {
                PackageManager.PERMISSION_GRANTED -> {
                    // Reading the property fails fast while the adapter is not set up yet
                    val adapter = this.adapter
                    AppUtils.requestPickImage(ActivityHolder.Holder.instance.current, 12345)
                }
            }
        }
    }

    /**
     * A null lookup is stored, but a null read counts as a miss, so ids that are missing are
     * searched again on every call.
     */
    private val viewCache: MutableMap<Int, View?> = HashMap()

    fun getView(viewId: Int): View? {
        var resultView: View? = viewCache[viewId]
        if (resultView == null) {
            resultView = findViewById<View>(viewId)
            viewCache[viewId] = resultView
        }
        return resultView
    }

    fun underlineText(tv: TextView) {
        val test = tv.text.toString()
        // Trims characters up to and including space from both ends and underlines what remains,
        // so "  Help " becomes an underlined "Help".
        val target = test.trim { it <= ' ' }
        val content = SpannableString(target)
        content.setSpan(UnderlineSpan(), 0, target.length, 0)
        tv.text = content
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_icon_custom
    }

    override fun initData() {
        val viewCommonTitleBarTv = getView(R.id.view_common_title_bar_tv) as TextView
        viewCommonTitleBarTv.text = StringDecoder.decode("")
        AppUtils.reportEvent(StringDecoder.decode(""))
    }

    override fun prepareViews() {
        val data: ArrayList<BaseItemBean> = ArrayList()
        // The list starts with one blank row for the user to fill.
        data.add(IconCustomAddInfoBean())
        adapter = IconCustomAddAdapter(data)
        val actIconCustomIconRlv = getView(R.id.act_icon_custom_icon_rlv) as RecyclerView
        // The guard stops decorations from stacking if prepareViews runs again on the same
        // RecyclerView.
        if (actIconCustomIconRlv.itemDecorationCount < 1) {
            (getView(R.id.act_icon_custom_icon_rlv) as RecyclerView).addItemDecoration(IconCustomDecoration())
        }
        val viewById1 = getView(R.id.act_icon_custom_icon_rlv) as RecyclerView
        viewById1.adapter = adapter
        val viewById2 = getView(R.id.act_icon_custom_icon_rlv) as RecyclerView
        viewById2.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val tipFailAddView = getView(R.id.act_icon_custom_icon_add_fail_tip) as TextView
        underlineText(tipFailAddView)
        val mJiaocheng = getView(R.id.act_custom_theme_jiaocheng) as TextView
        underlineText(mJiaocheng)
    }
}
