package com.dl.niuniu.small.widget.widget.view

import Ou3007o8ooOou3007.u3007O8O00oou3007.u3007o8OOoO0.oe
import Ou3007o8ooOou3007.u3007O8O00oou3007.u3007o8OOoO0.pm
import app.widget.core.AppInitializer
import app.widget.core.BaseImageTarget
import app.widget.core.ResourceHolder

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

        val request = oe.c(AppInitializer.Holder.INSTANCE.getContext()).b()
        request.h = url
        request.j = true
        request.a(pm().c())
        request.a(object : BaseImageTarget() {
            override fun onImageResourceReady(resource: Any, transition: ResourceHolder) {
                val bitmap = resource as Bitmap
                imageView.setImageBitmap(bitmap)
            }
        })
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
