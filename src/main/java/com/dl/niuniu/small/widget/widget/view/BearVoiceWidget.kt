package com.dl.niuniu.small.widget.widget.view

import Ou3007o8ooOou3007.u3007O8O00oou3007.u3007o8OOoO0.hk
import Ou3007o8ooOou3007.u3007O8O00oou3007.u3007o8OOoO0.oe
import Ou3007o8ooOou3007.u3007O8O00oou3007.u3007o8OOoO0.pm
import app.widget.core.AppInitializer
import app.widget.core.AppUtils
import app.widget.core.BaseImageTarget
import app.widget.core.ResourceHolder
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

        var options = pm()
        options = options.a(hk(AppUtils.pxToDp(AppInitializer.Holder.INSTANCE.getContext(), 12f)), true)

        if (!url.contains(StringDecoder.decode(""))) {
            options = options.b()
        }

        val request = oe.c(AppInitializer.Holder.INSTANCE.getContext()).b()
        request.h = url
        request.j = true
        request.a(options)
        request.a(object : BaseImageTarget() {
            override fun onImageResourceReady(resource: Any, transition: ResourceHolder) {
                val bitmap = resource as Bitmap
                imageView.setImageBitmap(bitmap)
            }
        })
    }

    override fun clearPhoto() {
        if (mInfoBean.imgs.isNotEmpty()) {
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
