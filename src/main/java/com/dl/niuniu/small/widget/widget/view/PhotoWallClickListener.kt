/*
 * Routes a click on one of the three add buttons of a PhotoWallWidget42 to a photo pick: index 0,
 * 1 or 2 becomes pendingSlot 1, 2 or 3 before the permission check and the picker run.
 */
package com.dl.niuniu.small.widget.widget.view

import android.view.View

class PhotoWallClickListener(
    val index: Int,
    val owner: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                val w2 = owner as PhotoWallWidget42
                w2.pendingSlot = 1
                w2.checkPermissionAndPick()
            }
            1 -> {
                val w1 = owner as PhotoWallWidget42
                w1.pendingSlot = 2
                w1.checkPermissionAndPick()
            }
            2 -> {
                val w2 = owner as PhotoWallWidget42
                w2.pendingSlot = 3
                w2.checkPermissionAndPick()
            }
            else -> throw NullPointerException()
        }
    }
}
