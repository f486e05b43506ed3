/*
 * Loads an image file named in the launching intent into a CropImageView. On confirm it saves the
 * cropped bitmap and sends the saved path and the caller's tag as a broadcast limited to this
 * app's package. start launches the screen from the application context, because no activity
 * context is passed in. prepareViews reads the extras and finishes early when the source path is
 * empty. ButtonClickListener instances carry a type code, 0 for confirm and 1 for back.
 */
package com.dl.niuniu.small.widget.ui.act

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.widget.core.AppHelper
import app.widget.core.AppInitializer
import app.widget.core.AppLog2
import app.widget.core.BasePresenter
import app.widget.core.ErrorLogger
import app.widget.core.ImageCropPresenter
import app.widget.core.Preconditions
import app.widget.core.StringDecoder
import app.widget.core.TaskRequest
import com.dl.common.base.BaseActivity
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.ui.view.CropImageView

class ImageCropAct : BaseActivity(), TaskRequest {
    /**
     * Tag supplied by the caller through start; it is echoed back unchanged in the result
     * broadcast.
     */
    var callbackTag: String? = ""
    override fun createPresenter(): BasePresenter<*>? {
        return ImageCropPresenter(this)
    }

    override fun prepareViews() {
        // srcFile stays empty when there is no intent. An empty or missing path is logged and the
        // screen finishes before any view is touched.
        var srcFile: String? = ""
        intent?.let {
            srcFile = it.getStringExtra(StringDecoder.decode(""))
            callbackTag = it.getStringExtra(StringDecoder.decode(""))
        }
        if (TextUtils.isEmpty(srcFile)) {
            ErrorLogger.logMessage(StringDecoder.decode(""))
            finish()
            return
        }
        findViewById<TextView>(R.id.view_common_title_bar_tv)!!.also {
            Preconditions.requireNonNullWithText(it, StringDecoder.decode(""))
            it.text = ""
        }
        val bitmap = BitmapFactory.decodeFile(srcFile)
        val cropView = findViewById<CropImageView>(R.id.act_img_crop_view)!!
        cropView.bitmap = bitmap
        cropView.drawable = BitmapDrawable(bitmap)
        // The crop view is capped at 320 by 320 with autoFit on, then invalidated so it redraws
        // with the new bitmap.
        cropView.maxWidth = 320
        cropView.maxHeight = 320
        cropView.autoFit = true
        cropView.invalidate()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_image_crop
    }

    override fun initViews() {
        // Type 0 confirms the crop and type 1 closes the screen; both listeners hold this
        // activity.
        findViewById<TextView>(R.id.act_img_crop_view_sure)!!.setOnClickListener(ButtonClickListener(0, this))
        findViewById<View>(R.id.view_common_title_bar_iv)!!.setOnClickListener(ButtonClickListener(1, this))
    }

    companion object {
        @JvmStatic
        fun start(src: String, callbackTag: String) {
            Preconditions.requireNonNullWithMessage(src, StringDecoder.decode(""))
            Preconditions.requireNonNullWithMessage(callbackTag, StringDecoder.decode(""))
            val mContext: Context = AppInitializer.Holder.INSTANCE.application
            val intent = Intent(mContext, ImageCropAct::class.java)
            intent.putExtra(StringDecoder.decode(""), src)
            intent.putExtra(StringDecoder.decode(""), callbackTag)
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application context rather than an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            mContext.startActivity(intent)
        }
    }

    private inner class ButtonClickListener(private val type: Int, private val activity: ImageCropAct) :
        View.OnClickListener {
        override fun onClick(v: View) {
            // Type 0 reads cropImage and saves it under a name built from the current time in
            // milliseconds. It then broadcasts the path and tag, and finishes only after sending.
            // Type 1 just finishes; any other type throws NullPointerException.
            when (type) {
                0 -> {
                    val cropView = activity.findViewById<CropImageView>(R.id.act_img_crop_view)!!
                    Preconditions.requireNonNullWithText(cropView, StringDecoder.decode(""))
                    val bitmap = cropView.cropImage
                    AppLog2.logDebug(StringDecoder.decode("") + bitmap)
                    val path = AppHelper.saveBitmap(bitmap, "${System.currentTimeMillis()}" + StringDecoder.decode(""))
                    val broadIntent = Intent()
                    broadIntent.action = StringDecoder.decode("")
                    // setPackage limits delivery of the broadcast to receivers inside this app's
                    // own package.
                    broadIntent.setPackage(activity.packageName)
                    broadIntent.putExtra(StringDecoder.decode(""), path)
                    broadIntent.putExtra(StringDecoder.decode(""), activity.callbackTag)
                    val contextProvider = AppInitializer.Holder.INSTANCE
                    Preconditions.requireNonNullWithText(contextProvider, StringDecoder.decode(""))
                    contextProvider.context.sendBroadcast(broadIntent)
                    activity.finish()
                }
                1 -> activity.finish()
                else -> throw NullPointerException()
            }
        }
    }

}
