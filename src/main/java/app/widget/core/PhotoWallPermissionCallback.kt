package app.widget.core

import android.app.Activity

import com.dl.niuniu.small.widget.widget.view.PhotoWallWidget42

class PhotoWallPermissionCallback(private val widget: PhotoWallWidget42) : ButtonListener {

    override fun requestPermissions() {
        var mContext = widget.getCtx() ?: throw NullPointerException(StringDecoder.a(""))
        Logger5.requestSinglePermission(mContext as Activity, StringDecoder.a(""), StringDecoder.a(""), object : PermissionResultListener {
            override fun onGranted(permissions: List<String>, all: Boolean) {
                Notifier.notifyChanged(this, permissions, all)
            }

            override fun onDenied(deniedPermissions: List<String>, never: Boolean) {
                AppUtils.requestPickImage(widget.getCtx() as Activity, 0x114)
            }
        })
    }

    override fun onSuccess() {}

}
