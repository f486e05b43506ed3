/*
 * Right-button handler of a tips dialog for PhotoWallWidget22. It requests permissions through
 * CommonUtils, using the widget's context as an Activity, and opens the image picker once they are
 * granted. The left button does nothing.
 */
package app.widget.core

import android.app.Activity

import com.dl.niuniu.small.widget.widget.view.PhotoWallWidget22

class PermissionTipsCallback(private val widget: PhotoWallWidget22) : CommonTipsDialog2.ButtonListener {

    override fun onRightClick() {
        // A null ctx throws NullPointerException before any request is made. A context that is not
        // an Activity fails at the cast.
        var mContext = widget.ctx ?: throw NullPointerException(StringDecoder.a(""))
        CommonUtils.requestPermissions(mContext as Activity, StringDecoder.a(""), StringDecoder.a(""), object : PermissionResultListener {
            override fun onGranted(permissions: List<String>, all: Boolean) {
                AppUtils.requestPickImage(widget.ctx as Activity, 0x114)
            }

            override fun onDenied(deniedPermissions: List<String>, never: Boolean) {
                // Does the same as the interface default, sending denials to Notifier.
                Notifier.notifyChanged(this, deniedPermissions, never)
            }
        })
    }

    override fun onLeftClick() {}

}
