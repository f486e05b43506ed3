/*
 * Receives the result of a wallpaper download. On success it dismisses the dialog and, if the
 * loader is still attached and the path is not empty, applies the wallpaper on the main thread and
 * then notifies the loader's handler. On failure it logs the error, dismisses both dialogs and
 * shows a toast.
 */
package app.widget.core

import android.text.TextUtils
import com.dl.niuniu.small.widget.ui.service.AppWallPaperService

class WallpaperCallback(
    val owner: WallPaperLoader,
    val wallpaperId: Int
) : Callback2() {
    override fun onSuccess(response: Response2) {
        DialogManager.Holder.INSTANCE.dismissDialogDelayed()
        //判断是否处于挂载状态
        if (!owner.isAttached()) {
            return
        }
        // Casts the response to FileResult; any other Response2 type throws here.
        val path = (response as FileResult).path
        AppLog2.logDebug("${StringDecoder.decode("")}${path}")

        if (TextUtils.isEmpty(path)) {
            ToastUtil.showShort(StringDecoder.decode(""))
            return
        }
        AppInitializer.Holder.INSTANCE.mainHandler.post(object : Runnable {
            override fun run() {
                // onWallpaperSet runs only when applyWallpaper returns true.
                if (
                    AppWallPaperService.applyWallpaper(
                        owner.activity, path, wallpaperId
                    )
                ) {
                    //刷新数据
                    owner.handler.onWallpaperSet()
                }
            }
        })

    }

    override fun onFailure(response: Response2?, error: Throwable) {
        AppLog2.logDebug("${StringDecoder.decode("")}${error.message}")
        DialogManager.Holder.INSTANCE.dismissDialogDelayed()
        ToastUtil.showShort(StringDecoder.decode(""))
        CommonUtils.dismissLoadingDialog()
    }
}
