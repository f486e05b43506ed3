/*
 * Binds a DianZiBaJiConfig widget item. It logs the config, loads the item's image path through
 * Glide as a circle-cropped bitmap into the centre image, and applies the shared background and
 * alpha settings. The bitmap is set later through the callback, after bindBackground returns.
 */
package app.widget.core

import android.content.Context
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.Glide as GlideApi
import com.bumptech.glide.request.RequestOptions
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.bean.BaseItemBean
import com.dl.niuniu.small.widget.widget.config.BaseConfig
import com.dl.niuniu.small.widget.widget.config.DianZiBaJiConfig

class DianZiBaJiRenderer : WidgetBackgroundBinder() {

    override fun bindBackground(
        context: Context,
        view: BaseViewHolder,
        config: BaseItemBean
    ) {
        // Casting fails with ClassCastException for any other config type.
        val item = config as DianZiBaJiConfig
        AppLog2.logDebug("${StringDecoder.decode("")}$item")
        val imagePath = BaseConfig.ConfigStore.getImagePath(item)
        
        // circleCrop produces a round image; no rounded-corner transform is used here.
        val options = RequestOptions().circleCrop()
        
        GlideApi.with(AppInitializer.Holder.INSTANCE.context)
            .asBitmap()
            .load(imagePath)
            .apply(options)
            .into(DianZiBaJiImageCallback(view))
            
        bindBackgroundConfig(context, view, item)
        bindAlpha(view, item)
    }

    class DianZiBaJiImageCallback(val holder: BaseViewHolder) :
        BaseImageTarget() {
        /**
         * Handles only a successful load; the Bitmap cast relies on the asBitmap request above.
         */
        override fun onResourceReady(resource: Any, transition: ImageTransition<*>?) {
            holder.setImageBitmap(
                R.id.item_widget_list_dianzibaji_center,
                resource as android.graphics.Bitmap
            )
        }
    }

}
