/*
 * Base for home-screen widget renderers that draw into a RemoteViews and style its background from
 * settings stored in the widget event's config. Subclasses supply the event, layout and refresh
 * logic, and a Callback receives the rendered views. Both apply methods write to remoteViews, so
 * it must be assigned before either is called.
 */
package app.widget.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.bean.WidgetEvent
import com.dl.niuniu.small.widget.widget.config.BaseConfig

abstract class BaseWidget2(event: WidgetEvent) {

    @JvmField var context: Context = StringBuilderUtil.getContext("", AppInitializer.Holder.INSTANCE.application)
    /**
     * Late-initialised; reading it before assignment throws UninitializedPropertyAccessException,
     * so a subclass must set it before any apply method runs.
     */
    lateinit var remoteViews: RemoteViews

    lateinit var callback: Callback

    abstract fun getEvent(): WidgetEvent

    abstract val widgetLayout: Int

    /**
     * 未配置背景时使用的默认背景色，-1 表示不设置
     */
    open val fallbackColor: Int
        get() = -1

    fun applyBackgroundAlpha() {
        // 按百分比设置透明度
        val alpha: Int = BaseConfig.ConfigStore.getAlpha(getEvent().getConfig())
        AppLog2.logDebug(StringDecoder.decode("") + alpha)
        remoteViews.setInt(
            R.id.item_widget_bg_gallery,
            StringDecoder.decode(""),
            alpha * 255 / 100
        )
        // The same alpha goes on both background views, so whichever one applyBackgroundImage
        // leaves visible shows it.
        remoteViews.setInt(
            R.id.item_widget_bg_gallery_img,
            StringDecoder.decode(""),
            alpha * 255 / 100
        )
    }

    fun applyBackgroundImage() {
        val color: String? = BaseConfig.ConfigStore.getStoredText(getEvent().getConfig())
        val bg: String? = BaseConfig.ConfigStore.getStoredValue(getEvent().getConfig())
        AppLog2.logDebug(StringDecoder.decode("") + color)
        AppLog2.logDebug(StringDecoder.decode("") + bg)

        // Both backgrounds are hidden first, so only the branch chosen below shows one of them.
        remoteViews.setViewVisibility(R.id.item_widget_bg_gallery, View.GONE)
        remoteViews.setViewVisibility(R.id.item_widget_bg_gallery_img, View.GONE)

        // Priority order: a non-empty stored text selects a color, otherwise a non-empty stored
        // path selects an image, otherwise the fallback applies.
        if (!TextUtils.isEmpty(color)) {
            val colorId: Int = BaseConfig.ConfigStore.getStoredInt(getEvent().getConfig())
            remoteViews.setViewVisibility(R.id.item_widget_bg_gallery, View.VISIBLE)
            remoteViews.setInt(
                R.id.item_widget_bg_gallery, StringDecoder.decode(""),
                WidgetColors.colorMap.getColorRes(colorId)
            )
        } else if (!TextUtils.isEmpty(bg)) {
            val options: BitmapFactory.Options = BitmapFactory.Options()
            // A sample size of 4 decodes a quarter of the width and height, so 1/16 of the pixels;
            // a 1080x1920 file becomes 270x480.
            options.inSampleSize = 4
            val bitmap: Bitmap? = BitmapFactory.decodeFile(bg, options)
            remoteViews.setViewVisibility(R.id.item_widget_bg_gallery_img, View.VISIBLE)
            remoteViews.setImageViewBitmap(R.id.item_widget_bg_gallery_img, bitmap)
        } else {
            // -1 means no fallback, so the view is still shown but keeps the background set in its
            // layout.
            if (fallbackColor != -1) {
                remoteViews.setInt(
                    R.id.item_widget_bg_gallery,
                    StringDecoder.decode(""),
                    fallbackColor
                )
            }
            remoteViews.setViewVisibility(R.id.item_widget_bg_gallery, View.VISIBLE)
        }
    }

    interface Callback {
        fun update(remoteViews: RemoteViews)
    }

    abstract fun refresh()
}
