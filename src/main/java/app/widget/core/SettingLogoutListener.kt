/*
 * Handles the confirm dialog's buttons. The left button does nothing. The right button dispatches
 * an event to the settings activity and syncs user info; one second after the sync finishes, it
 * dismisses the loading dialog and shows a toast on the main thread. A sync message only shows a
 * toast.
 */
package app.widget.core

import com.dl.niuniu.small.widget.setting.ui.SettingActivity

class SettingLogoutListener(val activity: SettingActivity) :
    CommonTipsDialog2.ButtonListener {
    override fun onLeftClick() {
    }

    override fun onRightClick() {
        activity.dispatchEvent(StringDecoder.decode(""), false)
        
        PaymentFlowKt.syncUserInfo(object : StatusCallback {
            override fun onFinished() {
                // 延迟1秒关闭对话框并提示
                AppInitializer.Holder.INSTANCE.mainHandler.postDelayed(object: Runnable{
                    override fun run() {
                        activity ?: throw NullPointerException()
                        DialogManager.Holder.INSTANCE.dismissDialogDelayed()
                        ToastUtil.showShort(StringDecoder.decode(""))
                    }
                }, 1000)
            }

            override fun onMessage(message: String?) {
                ToastUtil.showShort(StringDecoder.decode(""))
            }
        })
    }
}
