package app.widget.core

import android.app.Activity

class PermissionFlow(activity: Activity?, var listener: PermissionCallback) {
    abstract class PermissionCallback {
        abstract fun onSuccess()
    }

    /**
     * 广告加载监听
     */
    val callback: SlotManager.LoadListener =
        object : SlotManager.LoadListener {
            override fun onShow() {
            }

            override fun onClick() {
            }

            override fun onError(message: String) {
                DialogManager.Holder.INSTANCE.dismissDialogDelayed()
                ToastUtil.showToast(StringDecoder.decode(""))
            }

            override fun onInfoLoaded(adInfo: AdError2) {
                DialogManager.Holder.INSTANCE.dismissDialogDelayed()
                adInfo.release()
                ToastUtil.showToast(StringDecoder.decode(""))
            }

            override fun onReady(status: Boolean) {
                AppLog2.logDebug("${StringDecoder.decode("")}${status}")
                if (status) {
                    listener.onSuccess()
                } else {
                    ToastUtil.showToast(StringDecoder.decode(""))
                }
            }
        }

    /**
     * 开始加载广告
     */
    fun start() {
        //判断是否已加载广告
        if (SlotManager.isReady(StringDecoder.decode(""))) {
            AppLog2.logVerbose(StringDecoder.decode(""))
            //注册广告监听
            AdManager.getInstance()
                .listeners.put(StringDecoder.decode(""), callback)
            //已有可用广告时移出缓存并处理，否则重新加载
            val slotKey = StringDecoder.decode("")
            val slotManager = SlotManager.Holder.instance
            val slot = slotManager.slots[slotKey]
            if (slot != null) {
                val ad = slot.ad
                if (ad != null && ad.isValid()) {
                    slotManager.slots.remove(slotKey)
                    ad.release()
                    return
                }
            }
            SlotLoader.load(slotKey)
        } else {
            //显示加载提示框
            DialogManager.Holder.INSTANCE.showDialogDelayed(
                ActivityHolder.ActivityHolderRef.holder.activity, false, StringDecoder.decode("")
            )
            //记录日志
            AppLog2.logVerbose(StringDecoder.decode(""))
            //加载广告
            SlotManager.loadSlot(
                StringBuilderUtil.buildContext("", AppInitializer.Holder.instance),
                StringDecoder.decode(""), callback
            )
        }
    }
}
