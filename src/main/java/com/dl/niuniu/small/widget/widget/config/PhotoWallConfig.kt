/*
 * Adds photo-wall helpers on top of BaseConfig: a photo path stored per session and key, which
 * falls back to the first JSON image, and a bitmap rotation that frees the source bitmap.
 */
package com.dl.niuniu.small.widget.widget.config

import app.widget.core.AppHelper
import app.widget.core.AppLog2
import app.widget.core.StringDecoder
import android.graphics.Bitmap
import android.graphics.Matrix
import android.text.TextUtils

class PhotoWallConfig : BaseConfig() {
    companion object {
    @JvmStatic
    fun savePhotoPath(config: BaseConfig, path: String, key: String) {
        AppLog2.log(StringDecoder.decode("") + config.sessionId + StringDecoder.decode("") + path)
        AppHelper.putStringPref(config.sessionId + (StringDecoder.decode("") + key), path)
    }

    @JvmStatic
    fun getPhotoPath(config: BaseConfig, key: String): String {
        // The key argument is appended to the session prefix, so each photo slot is stored apart;
        // savePhotoPath writes under the same key.
        val value = AppHelper.getStringPref(config.sessionId + (StringDecoder.decode("") + key), "")
        AppLog2.log(StringDecoder.decode("") + config.sessionId + StringDecoder.decode("") + value)
        if (TextUtils.isEmpty(value)) {
            if (config.imgs.size == 0) {
                return ""
            }
            return StringDecoder.decode("") + config.imgs[0]
        }
        return value
    }

    /**
     * 旋转图片
     */
    @JvmStatic
    fun rotateBitmap(origin: Bitmap, alpha: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(alpha)
        // createBitmap may return origin itself, so origin is recycled only when a new bitmap
        // comes back; callers must not use origin afterwards.
        val newBM = Bitmap.createBitmap(origin, 0, 0, origin.width, origin.height, matrix, true)
        if (newBM == origin) {
            return newBM
        }
        origin.recycle()
        return newBM
    }
    }

}
