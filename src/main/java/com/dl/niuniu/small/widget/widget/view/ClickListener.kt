/*
 * Click handler that tells a PhotoWallWidget22 which of its two image slots the next picked image
 * should fill, then opens the picker.
 */
package com.dl.niuniu.small.widget.widget.view

import android.view.View
import com.dl.niuniu.small.widget.ui.view.widget.BaseWidget

class ClickListener(private val which: Int, private val widget: BaseWidget) : View.OnClickListener {
    override fun onClick(v: View) {
        when (which) {
            0 -> {
                (widget as PhotoWallWidget22).awaitingFirstPick = true
                PhotoWallWidget22.pickImage(widget)
            }
            1 -> {
                (widget as PhotoWallWidget22).awaitingFirstPick = false
                PhotoWallWidget22.pickImage(widget)
            }
            else -> throw NullPointerException()
        }
    }
}
