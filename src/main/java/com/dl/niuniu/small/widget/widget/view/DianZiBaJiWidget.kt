/*
 * Shows one picture in a single ImageView, loaded through Glide as a bitmap with default request
 * options, so no crop or corner transform is added. initData loads the path BaseConfig.ConfigStore
 * gives for this config, and onImageChanged loads whatever URL it receives; both go through
 * loadImage. imageView is lateinit, so bindViews has to run before either load or the access
 * throws.
 */
package com.dl.niuniu.small.widget.widget.view

import com.bumptech.glide.Glide as GlideApi
import com.bumptech.glide.request.RequestOptions
import app.widget.core.AppInitializer
import app.widget.core.BaseImageTarget
import app.widget.core.ImageTransition

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.ui.view.widget.BaseWidget
import com.dl.niuniu.small.widget.widget.config.BaseConfig
import com.dl.niuniu.small.widget.widget.config.DianZiBaJiConfig

@SuppressLint("ViewConstructor")
class DianZiBaJiWidget(val ctx: Context, private val mInfoBean: DianZiBaJiConfig) :
    BaseWidget(ctx, mInfoBean) {

    override val defaultBg: Int
        get() = R.drawable.shape_widget_dianzibaji_root_bg
    override fun getLayoutId(): Int =
        R.layout.item_widget_dianzibaji

    private lateinit var imageView: ImageView

    override fun bindViews(view: View) {
        imageView = view.findViewById(R.id.item_widget_list_dianzibaji_center)!!
    }

    private fun loadImage(url: String) {

        val request = GlideApi.with(AppInitializer.Holder.INSTANCE.getContext()).asBitmap()
        request.load(url)
        request.apply(RequestOptions())
        request.into(object : BaseImageTarget() {
            override fun onResourceReady(resource: Any?, transition: ImageTransition<*>?) {
                // The cast holds because the request was built with asBitmap(); the bitmap
                // replaces whatever the view showed before.
                val bitmap = resource as Bitmap
                imageView.setImageBitmap(bitmap)
            }
        })
    }

    override fun onHide() {

    }

    override fun onImageChanged(url: String) {
        // super runs first, then the new URL is loaded.
        super.onImageChanged(url)

        loadImage(url)

    }

    override fun initData() {

        loadImage(BaseConfig.ConfigStore.getImagePath(mInfoBean))

    }
}
