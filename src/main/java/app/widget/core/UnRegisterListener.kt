/*
 * Account deregistration callback. onStart waits two seconds on the main handler, then dismisses
 * the dialog, shows a toast and finishes the activity. onError only shows a toast and leaves the
 * page open.
 */
package app.widget.core

import com.dl.niuniu.small.widget.setting.ui.UnRegisterAccountActivity

class UnRegisterListener(val activity: UnRegisterAccountActivity) :
    UploadCallback {
    override fun onStart() {
        // 延迟2秒关闭页面
        AppInitializer.Holder.INSTANCE.mainHandler.postDelayed(object: Runnable{
            override fun run() {
                activity?: throw NullPointerException()
                DialogManager.Holder.INSTANCE.dismissDialogDelayed()
                ToastUtil.showShort(StringDecoder.decode(""))
                // finish runs last, after the dialog is dismissed and the toast is shown.
                activity.finish()
            }
        }, 2000)
    }

    override fun onError(error: String?) {
        ToastUtil.showShort(StringDecoder.decode(""))
    }
}
