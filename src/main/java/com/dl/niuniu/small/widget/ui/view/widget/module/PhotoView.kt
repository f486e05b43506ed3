/*
 * Shows a widget's photo slot, lets the user start an image pick or clear the photo, and writes
 * the result to the widget's config on save. loadData draws the stored image into selectView. A
 * select click either shows a permission dialog or starts the pick, with the context cast to
 * Activity. A clear click sets cleared, shows the config's first image and calls onClear, and
 * saveData then turns cleared and imagePath into the stored value.
 */
package com.dl.niuniu.small.widget.ui.view.widget.module

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.widget.core.AppUtils
import app.widget.core.CommonTipsDialog2
import app.widget.core.PhotoPermissionListener
import app.widget.core.StringDecoder
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.widget.config.BaseConfig

@SuppressLint("ViewConstructor")
class PhotoView(val ctx: Context, val infoBean: BaseConfig) :
    BaseModule(ctx, null),
    View.OnClickListener {
    interface PhotoViewListener {
        fun onPhotoSelected(path: String)
        fun onClear()
    }

    lateinit var clearView: View
    lateinit var selectView: ImageView
    /**
     * Path of the chosen image; nothing in this class assigns it, so it must be set from outside
     * before saveData can store a non-empty path.
     */
    var imagePath: String? = null
    /**
     * Nothing here resets this flag, so once a clear click sets it, saveData stores an empty path
     * whatever imagePath holds.
     */
    var cleared: Boolean = false
    var listener: PhotoViewListener? = null

    override val layoutId: Int
        get() = R.layout.view_widget_photo_view

    override fun findViews(view: View) {
        clearView = view.findViewById(R.id.act_widget_detail_photo_clear)!!
        selectView = view.findViewById(R.id.act_widget_detail_photo_select_iv)!!
    }

    override fun setListeners() {
        selectView.setOnClickListener(this)
        clearView.setOnClickListener(this)
    }

    override fun loadData() {
        AppUtils.loadImage(ctx, BaseConfig.ConfigStore.getImagePath(infoBean), selectView)
    }

    override fun saveData() {
        // A cleared photo is stored as an empty path; otherwise only a chosen path is stored
        val compressedPath: String = if (cleared) {
            ""
        } else {
            if (TextUtils.isEmpty(imagePath)) {
                // A null or empty path with no clear returns without writing anything, so the
                // stored image stays as it was.
                return
            }
            imagePath!!
        }
        BaseConfig.ConfigStore.saveCompressedImage(infoBean, compressedPath)
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.act_widget_detail_photo_select_iv) {
            if (ContextCompat.checkSelfPermission(
                    ctx,
                    StringDecoder.decode("")
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                CommonTipsDialog2.show(
                    ctx,
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    PhotoPermissionListener(this))
            } else {
                // The cast needs ctx to be an Activity; any other Context throws
                // ClassCastException here.
                AppUtils.requestPickImage(ctx as Activity, 274)
            }
        } else if (id == R.id.act_widget_detail_photo_clear) {
            cleared = true
            // When imgs is empty this is skipped and the view keeps whatever image it was showing,
            // though cleared is still set and onClear still fires.
            if (!infoBean.imgs.isEmpty()) {
                AppUtils.loadImage(ctx, StringDecoder.decode("") + infoBean.imgs[0], selectView)
            }
            if (listener != null) {
                listener!!.onClear()
            }
        }
    }
}
