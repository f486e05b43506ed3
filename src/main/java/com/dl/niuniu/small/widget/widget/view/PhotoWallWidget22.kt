/*
 * Photo wall widget view with two image slots, each with an add button that is hidden once its
 * slot holds an image. ClickListener codes 0 and 1 on the add buttons set awaitingFirstPick and
 * call pickImage, which shows a permission tips dialog or opens the image picker. The picked path
 * comes back through onImageChanged, which fills a slot and records its path. saveConfig stores
 * the recorded paths, and initData reloads the stored ones.
 */
package com.dl.niuniu.small.widget.widget.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.widget.core.AppUtils
import app.widget.core.CommonTipsDialog2
import com.bumptech.glide.request.RequestOptions as ImageLoadCallback2
import app.widget.core.PermissionTipsCallback
import app.widget.core.StringDecoder
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.ui.view.widget.BaseWidget
import com.dl.niuniu.small.widget.widget.config.PhotoWallConfig

@SuppressLint("ViewConstructor")
class PhotoWallWidget22(val ctx: Context, val mInfoBean: PhotoWallConfig) : BaseWidget(ctx, mInfoBean) {
    // 记录每个视图对应的图片路径
    var firstPath = ""
    /**
     * An empty path means no image was picked for that slot in this session, and saveConfig skips
     * that slot.
     */
    var secondPath = ""

    lateinit var firstImageView: ImageView
    lateinit var secondImageView: ImageView
    lateinit var firstAddView: ImageView
    lateinit var secondAddView: ImageView

    // 标记当前点击操作是第一个 picker 还是第二个 picker
    var awaitingFirstPick = false

    override fun bindViews(view: View) {
        firstImageView = view.findViewById(R.id.item_widget_photowall_item1)!!
        secondImageView = view.findViewById(R.id.item_widget_photowall_item2)!!
        firstAddView = view.findViewById(R.id.item_widget_photowall_add1)!!
        secondAddView = view.findViewById(R.id.item_widget_photowall_add2)!!

    }

    override fun initListeners() {
        // 设置两个添加按钮的点击事件并弹出 photo picker 对话框
        firstAddView.setOnClickListener(ClickListener( 0, this))
        secondAddView.setOnClickListener(ClickListener( 1, this))
    }

    companion object {
        @JvmStatic
        fun pickImage(widget:PhotoWallWidget22) {
            // Without the permission, a tips dialog with a PermissionTipsCallback for this widget
            // is shown instead of the picker.
            if (ContextCompat.checkSelfPermission(widget.ctx, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
                CommonTipsDialog2.show(widget.ctx, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), PermissionTipsCallback(widget))
            } else {
                // The cast requires ctx to be an Activity, and any other Context throws
                // ClassCastException.
                AppUtils.requestPickImage(
                    widget.ctx as Activity,
                    276
                )
            }
        }
    }

    override fun onImageChanged(imagePath: String) {
        super.onImageChanged(imagePath)
        // The flag is true only after a click on the first add button and is reset below, so any
        // result that arrives without a new first-button click fills the second slot.
        if (awaitingFirstPick) {
            firstPath = imagePath
            var bitmap = BitmapFactory.decodeFile(imagePath)
            // Only the first slot's image is decoded and passed through rotateBitmap, while the
            // second slot loads straight from its path.
            bitmap = PhotoWallConfig.rotateBitmap(bitmap, -2.0f)
            AppUtils.loadImageWithOptions(context, bitmap, firstImageView, ImageLoadCallback2())
            awaitingFirstPick = false
            firstAddView.visibility = View.GONE // 选择后隐藏加号按钮
        } else {
            secondPath = imagePath
            AppUtils.loadImageWithOptions(context, imagePath, secondImageView, ImageLoadCallback2())
            secondAddView.visibility = View.GONE
        }
    }

    override fun initData() {
        val p1 = PhotoWallConfig.getPhotoPath(mInfoBean, StringDecoder.decode(""))
        val p2 = PhotoWallConfig.getPhotoPath(mInfoBean, StringDecoder.decode(""))
        // isNullOrEmpty treats a missing stored path and an empty one alike, and shows the add
        // button so the user can pick an image.
        if (!p1.isNullOrEmpty()) {
            var bitmap = BitmapFactory.decodeFile(p1)
            bitmap = PhotoWallConfig.rotateBitmap(bitmap, -2.0f)
            AppUtils.loadImageWithOptions(context, bitmap, firstImageView, ImageLoadCallback2())
            firstAddView.visibility = View.GONE
        }else{
            firstAddView.visibility = View.VISIBLE
        }

        if (!p2.isNullOrEmpty()) {
            AppUtils.loadImageWithOptions(context, p2, secondImageView, ImageLoadCallback2())
            secondAddView.visibility = View.GONE
        }else{
            secondAddView.visibility = View.VISIBLE
        }
    }
    override fun saveConfig() {
        // Only paths picked in this session are written, so a slot restored by initData is never
        // overwritten with an empty path.
        if (firstPath.isNotEmpty()) { PhotoWallConfig.savePhotoPath(mInfoBean, firstPath, StringDecoder.decode("")) }
        if (secondPath.isNotEmpty()) { PhotoWallConfig.savePhotoPath(mInfoBean, secondPath, StringDecoder.decode("")) }
    }
    override fun getLayoutId(): Int = R.layout.item_widget_photo_wall22

    override val defaultBg: Int get() {
        return R.mipmap.photo_wall_root_bg22
    }
}
