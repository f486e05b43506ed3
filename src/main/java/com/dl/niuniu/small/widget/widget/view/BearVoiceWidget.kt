/*
 * Shows one picture in a single ImageView, fetched through Glide as a bitmap with rounded corners.
 * The first picture comes from the config store path in initData, a new URL comes from
 * onImageChanged, and clearPhoto reloads the config's first image; all three go through loadImage.
 * imageView is lateinit, so bindViews must set it before any load or the access throws.
 */
package com.dl.niuniu.small.widget.widget.view

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.Glide as GlideApi
import com.bumptech.glide.request.RequestOptions
import app.widget.core.AppInitializer
import app.widget.core.AppUtils
import app.widget.core.BaseImageTarget
import app.widget.core.ImageTransition
import app.widget.core.StringDecoder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.ui.view.widget.BaseWidget
import com.dl.niuniu.small.widget.widget.config.BaseConfig
import com.dl.niuniu.small.widget.widget.config.BearVoiceConfig

@SuppressLint("ViewConstructor")
class BearVoiceWidget(val ctx: Context, val mInfoBean: BearVoiceConfig) :
    BaseWidget(ctx, mInfoBean) {

    lateinit var imageView: ImageView

    override val defaultBg: Int
        get() = R.drawable.widget_color_1016

    override fun getLayoutId(): Int =
        R.layout.item_widget_bear_voice

    override fun bindViews(view: View) {
        imageView = view.findViewById(R.id.item_widget_bear_voice_img)!!
    }

    private fun loadImage(url: String) {

        var options = RequestOptions()
        // The corner radius is whatever pxToDp returns for 12f with the holder's context, not with
        // ctx.
        options = options.transform(RoundedCorners(AppUtils.pxToDp(AppInitializer.Holder.INSTANCE.getContext(), 12f)))

        // URLs that contain the decoded string keep their own scaling; every other URL is also
        // center-cropped.
        if (!url.contains(StringDecoder.decode(""))) {
            options = options.centerCrop()
        }

        val request = GlideApi.with(AppInitializer.Holder.INSTANCE.getContext()).asBitmap()
        request.load(url)
        request.apply(options)
        request.into(object : BaseImageTarget() {
            override fun onResourceReady(resource: Any?, transition: ImageTransition<*>?) {
                // The cast holds because the request was built with asBitmap().
                val bitmap = resource as Bitmap
                imageView.setImageBitmap(bitmap)
            }
        })
    }

    override fun clearPhoto() {
        // With an empty imgs list nothing is reloaded and the current picture stays.
        if (mInfoBean.imgs.isNotEmpty()) {
            // Example: imgs = ["a.png"] loads the decoded prefix followed by "a.png".
            loadImage(StringDecoder.decode("") + mInfoBean.imgs[0])
        }
    }

    override fun onHide() {

    }

    override fun onImageChanged(url: String) {
        super.onImageChanged(url)
        loadImage(url)
    }

    override fun initData() {
        loadImage(BaseConfig.ConfigStore.getImagePath(mInfoBean))
    }

}
