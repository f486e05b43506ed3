/*
 * Handles the buttons of a tips dialog for a background view: the right one requests permissions
 * and, on onGranted, opens the image picker with request code 275.
 */
package app.widget.core

import android.app.Activity

import com.dl.niuniu.small.widget.ui.view.widget.module.BackGroundView

class BackgroundPermissionListener(val view: BackGroundView) : CommonTipsDialog2.ButtonListener {

    override fun onRightClick() {
        CommonUtils.requestPermissions(
            view.ctx as Activity,
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            object : PermissionResultListener {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    AppUtils.requestPickImage(view.ctx as Activity, 275)
                }
            })
    }

    /**
     * The left button has no action.
     */
    override fun onLeftClick() {}
}
