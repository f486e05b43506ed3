/*
 * Shows a wall of three photos, each with an add button, and remembers which image the user picked
 * for each slot. initData fills the slots from paths stored in the PhotoWallConfig. A click on an
 * add button goes through PhotoWallClickListener, which sets pendingSlot and calls
 * checkPermissionAndPick. When the chosen image arrives in onImageChanged, pendingSlot decides
 * which view and path field it fills, and saveConfig later writes back only paths picked this way.
 * Slots 1 and 3 are drawn from a bitmap passed through rotateBitmap with 2f and -2f, while slot 2
 * loads its path unchanged.
 */
package com.dl.niuniu.small.widget.widget.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import app.widget.core.AppUtils
import app.widget.core.CommonTipsDialog2
import com.bumptech.glide.request.RequestOptions as ImageLoadCallback2
import app.widget.core.PhotoWallPermissionCallback
import app.widget.core.StringDecoder

import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.ui.view.widget.BaseWidget
import com.dl.niuniu.small.widget.widget.config.PhotoWallConfig

@SuppressLint("ViewConstructor")
class PhotoWallWidget42(val ctx: Context, val mInfoBean: PhotoWallConfig) :
    BaseWidget(ctx, mInfoBean) {

    /**
     * Assigned in bindViews; as lateinit fields they throw if initListeners, initData or
     * onImageChanged read them earlier.
     */
    lateinit var photo1: ImageView
    lateinit var photo2: ImageView
    lateinit var photo3: ImageView
    lateinit var add1: ImageView
    lateinit var add2: ImageView
    lateinit var add3: ImageView

    /**
     * Set only in onImageChanged, never from the stored paths in initData, so they stay empty for
     * slots not picked since this widget was created.
     */
    var photoPath1 = ""
    var photoPath2 = ""
    var photoPath3 = ""
    /**
     * 1 to 3 name the slot awaiting an image; -1 means none, and onImageChanged then fills no
     * slot.
     */
    var pendingSlot = -1

    override fun getLayoutId(): Int = R.layout.item_widget_photo_wall42

    override val defaultBg: Int get() = R.mipmap.photo_wall_root_bg22

    // Without the permission a tips dialog asks for it first; with it the picker opens directly
    fun checkPermissionAndPick() {
        if (ContextCompat.checkSelfPermission(ctx, StringDecoder.decode("")) != 0) {
            CommonTipsDialog2.show(
                ctx, StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), PhotoWallPermissionCallback(this)
            )
        } else {
            // ctx must be an Activity here, or the cast throws ClassCastException.
            AppUtils.requestPickImage(ctx as Activity, 276)
        }
    }

    override fun onImageChanged(path: String) {
        super.onImageChanged(path)
        // Example: after a click on add3 pendingSlot is 3, so the path goes to photoPath3 and
        // photo3.
        when (pendingSlot) {
            1 -> {
                photoPath1 = path
                val bitmap = BitmapFactory.decodeFile(path)
                val rotated = PhotoWallConfig.rotateBitmap(bitmap, 2f)
                AppUtils.loadImageWithOptions(getContext(), rotated, photo1, ImageLoadCallback2())
            }
            2 -> {
                photoPath2 = path
                AppUtils.loadImageWithOptions(getContext(), path, photo2, ImageLoadCallback2())
            }
            3 -> {
                photoPath3 = path
                val bitmap = BitmapFactory.decodeFile(path)
                val rotated = PhotoWallConfig.rotateBitmap(bitmap, -2f)
                AppUtils.loadImageWithOptions(getContext(), rotated, photo3, ImageLoadCallback2())
            }
        }
        // Reset after every call so a later image change without a new click does not overwrite
        // the last slot.
        pendingSlot = -1
    }

    override fun bindViews(root: View) {
        photo1 = root.findViewById<View>(R.id.item_widget_photowall_item1) as ImageView
        photo2 = root.findViewById<View>(R.id.item_widget_photowall_item2) as ImageView
        photo3 = root.findViewById<View>(R.id.item_widget_photowall_item3) as ImageView
        add1 = root.findViewById<View>(R.id.item_widget_photowall_add1) as ImageView
        add2 = root.findViewById<View>(R.id.item_widget_photowall_add2) as ImageView
        add3 = root.findViewById<View>(R.id.item_widget_photowall_add3) as ImageView
        add1.setVisibility(View.VISIBLE)
        add2.setVisibility(View.VISIBLE)
        add3.setVisibility(View.VISIBLE)
    }

    override fun initListeners() {
        add1.setOnClickListener(
            PhotoWallClickListener(0, this)
        )
        add2.setOnClickListener(
            PhotoWallClickListener(1, this)
        )
        add3.setOnClickListener(
            PhotoWallClickListener(2, this)
        )
    }

    override fun initData() {
        val path1 = PhotoWallConfig.getPhotoPath(
            mInfoBean, StringDecoder.decode("")
        )
        val path2 = PhotoWallConfig.getPhotoPath(
            mInfoBean, StringDecoder.decode("")
        )
        val path3 = PhotoWallConfig.getPhotoPath(
            mInfoBean, StringDecoder.decode("")
        )
        // An empty stored path leaves that view as laid out; the rotation factors match
        // onImageChanged, so a restored slot looks like a fresh pick.
        if (!TextUtils.isEmpty(path1)) {
            val bitmap = BitmapFactory.decodeFile(path1)
            val rotated = PhotoWallConfig.rotateBitmap(bitmap, 2f)
            AppUtils.loadImageWithOptions(getContext(), rotated, photo1, ImageLoadCallback2())
        }
        if (!TextUtils.isEmpty(path2)) {
            AppUtils.loadImageWithOptions(getContext(), path2, photo2, ImageLoadCallback2())
        }
        if (!TextUtils.isEmpty(path3)) {
            val bitmap = BitmapFactory.decodeFile(path3)
            val rotated = PhotoWallConfig.rotateBitmap(bitmap, -2f)
            AppUtils.loadImageWithOptions(getContext(), rotated, photo3, ImageLoadCallback2())
        }
    }

    override fun saveConfig() {
        // Empty paths are skipped, so a slot not picked this session is never passed to
        // savePhotoPath and keeps what was stored before.
        if (!TextUtils.isEmpty(photoPath1)) {
            PhotoWallConfig.savePhotoPath(
                mInfoBean, photoPath1, StringDecoder.decode("")
            )
        }
        if (!TextUtils.isEmpty(photoPath2)) {
            PhotoWallConfig.savePhotoPath(
                mInfoBean, photoPath2, StringDecoder.decode("")
            )
        }
        if (!TextUtils.isEmpty(photoPath3)) {
            PhotoWallConfig.savePhotoPath(
                mInfoBean, photoPath3, StringDecoder.decode("")
            )
        }
    }
}
