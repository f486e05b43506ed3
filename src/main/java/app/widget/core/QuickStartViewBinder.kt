/*
 * Binds a quick-start widget row: it applies the config's alpha, then shows either the bundled
 * icon for the configured package or an image loaded from the stored path.
 */
package app.widget.core

import android.content.Context

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.bean.BaseItemBean
import com.dl.niuniu.small.widget.widget.config.BaseConfig
import com.dl.niuniu.small.widget.widget.config.QuickStartConfig

class QuickStartViewBinder : WidgetBackgroundBinder() {

    override fun bindBackground(context: Context, helper: BaseViewHolder, item: BaseItemBean) {
        // The item must be a QuickStartConfig; any other type fails this cast.
        val config = item as QuickStartConfig
        bindAlpha(helper, item as BaseConfig)
        val iconResource = QuickStartConfig.getIconResource(config.packageName)
        // -1 means no bundled icon, so the stored path is loaded as a bitmap with Glide and set
        // later by BitmapLoadCallback.
        if (iconResource == -1) {
            val imagePath = BaseConfig.ConfigStore.getImagePath(item)
            Glide.with(AppInitializer.Holder.INSTANCE.context).asBitmap().load(imagePath)
                .apply(RequestOptions())
                .into(BitmapLoadCallback(helper))
        } else {
            helper.setImageResource(R.id.item_widget_bg_gallery, iconResource)
        }
    }
}
