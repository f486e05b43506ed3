/*
 * Places an action behind a full-screen ad, with callback receiving the load outcome. If the
 * loader already reports the slot ready, start checks the cached slot and may reuse it; otherwise
 * start shows a waiting dialog and loads the slot. Only onReady with true calls the listener's
 * onSuccess; errors, loaded ad info and onReady with false dismiss the dialog or show a toast
 * instead. The activity passed to the constructor is neither stored nor used.
 */
package app.widget.core

import android.app.Activity

class PermissionFlow(activity: Activity?, var listener: PermissionCallback) {
    abstract class PermissionCallback {
        abstract fun onSuccess()
    }

    /**
     * 广告加载监听
     */
    val callback: AdLoader.LoadListener =
        object : AdLoader.LoadListener {
            override fun onShow() {
            }

            override fun onClick() {
            }

            // Dismisses the waiting dialog shown by start, then shows a toast.
            override fun onError(message: String) {
                DialogManager.Holder.INSTANCE.dismissDialogDelayed()
                ToastUtil.showShort(StringDecoder.decode(""))
            }

            // Releases the loaded ad info right away and shows a toast; the listener is not called
            // on this path.
            override fun onInfoLoaded(adInfo: FullScreenAdLoader) {
                DialogManager.Holder.INSTANCE.dismissDialogDelayed()
                adInfo.release()
                ToastUtil.showShort(StringDecoder.decode(""))
            }

            // false shows a toast; true is the only path that calls listener.onSuccess.
            override fun onReady(status: Boolean) {
                AppLog2.logDebug("${StringDecoder.decode("")}${status}")
                if (status) {
                    listener.onSuccess()
                } else {
                    ToastUtil.showShort(StringDecoder.decode(""))
                }
            }
        }

    /**
     * 开始加载广告
     */
    fun start() {
        //判断是否已加载广告
        if (AdLoader.isReady(StringDecoder.decode(""))) {
            // On the ready path, the callback is put into AdManager's listeners map after this log
            // and before the slot is checked.
            AppLog2.logVerbose(StringDecoder.decode(""))
            //注册广告监听
            AdManager.getInstance()
                .listeners.put(StringDecoder.decode(""), callback)
            //已有可用广告时移出缓存并处理，否则重新加载
            val slotKey = StringDecoder.decode("")
            // If the slot holds a valid ad, the slot is removed from the map, the ad is released
            // and start returns without a new load. A missing slot, a null ad or an invalid ad
            // falls through to loadAd.
            val slotManager = AdLoader.Instance.INSTANCE
            val slot = slotManager.slots[slotKey]
            if (slot != null) {
                val ad = slot.expiry
                if (ad != null && ad.isValid()) {
                    slotManager.slots.remove(slotKey)
                    ad.release()
                    return
                }
            }
            AdManager.getInstance().loadAd(slotKey)
        } else {
            //显示加载提示框
            DialogManager.Holder.INSTANCE.showDialogDelayed(
                ActivityHolder.Holder.instance.current, false, StringDecoder.decode("")
            )
            //记录日志
            AppLog2.logVerbose(StringDecoder.decode(""))
            //加载广告
            AdLoader.loadSlot(
                StringBuilderUtil.getContext("", AppInitializer.Holder.INSTANCE.application),
                StringDecoder.decode(""), callback
            )
        }
    }
}
