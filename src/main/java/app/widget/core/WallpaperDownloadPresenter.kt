/*
 * Downloads a wallpaper from a URL into the cache directory and applies it to the given target
 * through AppWallPaperService, with a loading dialog shown while the download runs. iconDetail
 * must be set before downloadWallpaper is called; otherwise an error is logged and nothing is
 * downloaded. The result arrives on the DownloadTask listener. Success applies the file at the
 * returned path, while failure only logs and closes the dialogs.
 */
package app.widget.core

import android.text.TextUtils

import com.dl.niuniu.small.widget.bean.IconDetailItemBean
import com.dl.niuniu.small.widget.ui.service.AppWallPaperService

import java.io.File

class WallpaperDownloadPresenter(view: ActionListener?) : BasePresenter<ActionListener?>(view) {

    var iconDetail: IconDetailItemBean? = null

    fun downloadWallpaper(url: String, target: Int) {
        if (iconDetail == null) {
            ErrorLogger.logError(StringDecoder.a(""))
            return
        }
        CommonUtils.showLoadingDialog(getActivity(), StringDecoder.a(""))

        AppLog2.logDebug(StringDecoder.a("") + url + StringDecoder.a("") + target)

        val task = DownloadTask(url)
        task.setDestination(AppHelper.getCachePath() + File.separator + StringDecoder.a(""), true)
        task.setListener(object : Callback2() {
            override fun onSuccess(result: Response2) {
                DialogManager.Holder.INSTANCE.dismissDialogDelayed()
                // The delayed dismiss runs before the liveness check, so the dialog is closed even
                // when the view is gone and nothing else happens.
                if (!isAlive()) {
                    return
                }
                val path = (result as DownloadTask).getResultPath()
                AppLog2.logDebug(StringDecoder.a("") + path)
                // An empty result path is reported as an error and is not applied.
                if (TextUtils.isEmpty(path)) {
                    ErrorLogger.logError(StringDecoder.a(""))
                } else {
                    val applySuccess = AppWallPaperService.applyWallpaper(getActivity(), path, target)
                    if (applySuccess) {
                        ErrorLogger.logError(StringDecoder.a(""))
                    }
                }
            }

            override fun onFailure(result: Response2?, ex: Throwable) {
                AppLog2.logDebug(StringDecoder.a("") + ex.message)
                // On failure the loading dialog is closed through both CommonUtils and
                // DialogManager.
                CommonUtils.dismissLoadingDialog()
                DialogManager.Holder.INSTANCE.dismissDialogDelayed()
                ErrorLogger.logError(StringDecoder.a(""))
            }
        })
        task.start()
    }

}
