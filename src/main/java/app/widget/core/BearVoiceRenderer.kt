package app.widget.core

import android.content.Context
import android.graphics.Bitmap
import com.chad.library.adapter.base.BaseViewHolder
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
        val item = config as BearVoiceConfig
        val imagePath = BaseConfig.store.getImagePath(item)
        val options = RequestOptions()
            .transform(
                RoundedCorners(AppUtils2.pxToDp(AppInitializer.Holder.instance.context, 12f)),
                true
            )
        
        val finalOptions = if (TextUtils2.contains(imagePath, StringDecoder.decode(""))) {
            options
        } else {
            options.centerCrop()
        }
        
        GlideApi.with(AppInitializer.Holder.instance.context)
            .asBitmap()
            .load(imagePath)
            .apply(finalOptions)
            .into(BearVoiceImageCallback(view))
            
        bindBackgroundConfig(context, view, item)
        bindAlpha(view, item)
    }

    class BearVoiceImageCallback(val holder: BaseViewHolder) :
        BaseImageTarget() {
        override fun onResourceReady(resource: Any, transition: ImageTransition?) {
            holder.setImageBitmap(R.id.item_widget_bear_voice_img, resource as Bitmap)
        }
    }

}
