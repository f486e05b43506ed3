/*
 * Builds a widget view: build() inflates the subclass layout, lets it bind views, then data, then
 * listeners in that order, pads its root and adds it to this frame, returning itself for chaining.
 * The empty open callbacks let callers push text, time, image, colour and visibility changes to
 * any subclass, which overrides only those it needs.
 */
package com.dl.niuniu.small.widget.ui.view.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.widget.core.AppUtils
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.bean.WidgetTextColorDetailBean
import com.dl.niuniu.small.widget.widget.config.BaseConfig

//所有小组件的基类
abstract class BaseWidget(context: Context, infoBean: BaseConfig) : FrameLayout(context, null) {

    /**
     * Set by build(); reading it earlier throws.
     */
    lateinit var widgetView : View

    abstract fun getLayoutId(): Int
    abstract fun bindViews(view: View)
    open fun initData() {}
    fun build(): BaseWidget {
        val mInflater: LayoutInflater = LayoutInflater.from(context)
        // Not attached here, so it is added to this frame only after binding and padding are done.
        widgetView = mInflater.inflate(getLayoutId(), this, false)
        bindViews(widgetView)
        initData()
        initListeners()

        widgetView.findViewById<View>(R.id.item_widget_list_root).apply {
            // The layout must hold this root id; it gets this value as top and bottom padding,
            // none at the sides.
            val dp = AppUtils.pxToDp(widgetView.context, 20f)
            setPadding(0, dp, 0, dp)
        }

        addView(widgetView)
        return this
    }

    open fun initListeners() {}
    open fun onTextChanged(s: String) {
        // 默认实现为空，子类可以选择性覆盖
    }

    open fun onTextPairChanged(first: String, second: String) {
    }

    open fun onTimeChanged(elapsedRealtime: Long, s: String) {
    }

    open fun onImageChanged(s: String) {
        // 默认实现为空，子类可以选择性覆盖
    }

    open val defaultBg: Int
        get() = R.drawable.shape_widget_dianzibaji_root_bg

    open fun clearPhoto() {
    }

    open fun saveConfig() {
    }

    open fun onHide() {

    }

    open fun onShow() {

    }

    open fun onColorChanged(colorBean: WidgetTextColorDetailBean) {

    }

    open fun showDefaultBackground() {
        // Both ids must exist in the layout or the non-null assertions throw.
        val galleryView = widgetView.findViewById<ImageView>(R.id.item_widget_bg_gallery)!!
        val galleryImageView = widgetView.findViewById<ImageView>(R.id.item_widget_bg_gallery_img)!!
        galleryView.visibility = View.VISIBLE
        galleryImageView.visibility = View.GONE
        galleryView.setBackgroundResource(defaultBg)
    }
}
