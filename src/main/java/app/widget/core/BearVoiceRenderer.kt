/*
 * Binds a BearVoiceConfig widget item. It loads the item's image path through Glide as a bitmap
 * with rounded corners and sets it into the item's image view, then applies the shared background
 * and alpha settings from the base binder. The load is asynchronous, so the bitmap arrives through
 * BearVoiceImageCallback after bindBackground has returned.
 */
package app.widget.core

import android.content.Context
import android.graphics.Bitmap
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.Glide as GlideApi
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.bean.BaseItemBean
import com.dl.niuniu.small.widget.widget.config.BaseConfig
import com.dl.niuniu.small.widget.widget.config.BearVoiceConfig

class BearVoiceRenderer : WidgetBackgroundBinder() {

    override fun bindBackground(
        context: Context,
        view: BaseViewHolder,
        config: BaseItemBean
    ) {
        // Throws ClassCastException if given any other item type.
        val item = config as BearVoiceConfig
        val imagePath = BaseConfig.ConfigStore.getImagePath(item)
        // The corner radius is 12 passed through AdSdkUtils.pxToDp with the app-wide context, not
        // the caller's context.
        val options = RequestOptions()
            .transform(
                RoundedCorners(AdSdkUtils.pxToDp(AppInitializer.Holder.INSTANCE.context, 12f))
            )
        
        // When the path contains the decoded string, only the rounded-corner transform is used;
        // otherwise centerCrop is added to the options.
        val finalOptions = if (TextUtils2.contains(imagePath, StringDecoder.decode(""), false, 2)) {
            options
        } else {
            options.centerCrop()
        }
        
        GlideApi.with(AppInitializer.Holder.INSTANCE.context)
            .asBitmap()
            .load(imagePath)
            .apply(finalOptions)
            .into(BearVoiceImageCallback(view))
            
        bindBackgroundConfig(context, view, item)
        bindAlpha(view, item)
    }

    /**
     * Glide target that handles only a successful load; casting the resource to Bitmap matches the
     * asBitmap request.
     */
    class BearVoiceImageCallback(val holder: BaseViewHolder) :
        BaseImageTarget() {
        override fun onResourceReady(resource: Any, transition: ImageTransition<*>?) {
            holder.setImageBitmap(R.id.item_widget_bear_voice_img, resource as Bitmap)
        }
    }

}
