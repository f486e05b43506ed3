/*
 * Shows a finished image load in the holder's item_widget_bg_gallery view; the resource is cast to
 * Bitmap, so any other type throws.
 */
package app.widget.core

import android.graphics.Bitmap

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dl.niuniu.small.R

class BitmapLoadCallback(val holder: BaseViewHolder) : BaseImageTarget() {
    override fun onResourceReady(resource: Any?, transition: ImageTransition<*>?) {
        val bitmap = resource as Bitmap
        holder.setImageBitmap(R.id.item_widget_bg_gallery, bitmap)
    }

}
