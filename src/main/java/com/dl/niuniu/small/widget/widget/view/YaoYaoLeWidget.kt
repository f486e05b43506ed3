/*
 * Shows a single image in a BaseWidget layout, loaded through AppUtils with default Glide
 * RequestOptions. initData loads the path stored for this config, and onImageChanged swaps in a
 * newly chosen file. clearPhoto falls back to the bundled head mipmap. All three write into
 * headView, so bindViews must run before any of them.
 */
package com.dl.niuniu.small.widget.widget.view

import app.widget.core.AppUtils
import com.bumptech.glide.request.RequestOptions as ImageOptions

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView

import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.ui.view.widget.BaseWidget
import com.dl.niuniu.small.widget.widget.config.BaseConfig
import com.dl.niuniu.small.widget.widget.config.YaoYaoLeConfig

@SuppressLint("ViewConstructor")
class YaoYaoLeWidget(
    val ctx: Context,
    val mInfoBean: YaoYaoLeConfig
) : BaseWidget(ctx, mInfoBean) {

    override fun initListeners() {
    }

    override val defaultBg: Int get() {
        return R.drawable.shape_widget_yaoyaole_root_bg
    }

    override fun getLayoutId(): Int {
        return R.layout.item_widget_yaoyaole

    }

    private lateinit var headView: ImageView
    override fun bindViews(v: View) {
        headView = v.findViewById(R.id.item_widget_yaoyaole_head_iv)!!
    }

    override fun initData() {
        AppUtils.loadImageWithOptions(context, BaseConfig.ConfigStore.getImagePath(mInfoBean), headView, ImageOptions())
    }

    /**
     * Super runs first, then the given path is loaded directly instead of rereading the stored
     * config path.
     */
    override fun onImageChanged(filePath: String) {
        super.onImageChanged(filePath)
        AppUtils.loadImageWithOptions(context, filePath, headView, ImageOptions())
    }

    /**
     * Shows the bundled resource instead of a file path, which gives the widget a default picture
     * once the photo is removed.
     */
    override fun clearPhoto() {
        AppUtils.loadImageWithOptions(
            context,
            R.mipmap.yaoyaole_center_head,
            headView, ImageOptions()
        )
    }
}
