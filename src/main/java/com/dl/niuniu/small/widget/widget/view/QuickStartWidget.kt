/*
 * Shows a single quick-start icon for the app named by the config's packageName, with no listeners
 * or data loading of its own. bindViews picks the icon: a bundled resource when QuickStartConfig
 * has one, otherwise the config's stored image.
 */
package com.dl.niuniu.small.widget.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView

import app.widget.core.AppInitializer
import com.bumptech.glide.Glide as GlideApi
import com.bumptech.glide.request.RequestOptions as ImageLoadCallback2
import app.widget.core.QuickStartImageTarget

import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.ui.view.widget.BaseWidget
import com.dl.niuniu.small.widget.widget.config.BaseConfig
import com.dl.niuniu.small.widget.widget.config.QuickStartConfig

@SuppressLint("ViewConstructor")
class QuickStartWidget(val ctx: Context, val mInfoBean: QuickStartConfig) :
    BaseWidget(ctx, mInfoBean) {

    lateinit var iconView: ImageView

    override fun getLayoutId(): Int = R.layout.item_widget_quick_start

    override fun bindViews(root: View) {
        iconView = root.findViewById<View>(R.id.item_widget_bg_gallery) as ImageView
        val resId = QuickStartConfig.getIconResource(mInfoBean.packageName)
        // -1 means no bundled icon, so the stored image path is loaded as a bitmap through Glide
        // with the application's context and handed to a QuickStartImageTarget built on this
        // widget.
        if (resId == -1) {
            val imgPath = BaseConfig.ConfigStore.getImagePath(mInfoBean)
            val app = AppInitializer.Holder.INSTANCE
            val request = GlideApi.with(app.getContext()).asBitmap()
            request.load(imgPath)
            request.apply(ImageLoadCallback2())
            request.into(QuickStartImageTarget(this))
        } else {
            iconView.setImageResource(resId)
        }
    }

    override fun initListeners() {}

    override fun initData() {}
}
