/*
 * Gates unlocking a theme icon behind a stored counter: at the ad unlock limit it stops, otherwise
 * a permission flow runs whose success unlocks the category and refreshes the icon.
 */
package app.widget.core

import android.view.View

import com.dl.niuniu.small.widget.bean.IconDetailItemBean
import com.dl.niuniu.small.widget.ui.act.ThemeDetailActivity

class ThemeIconClickHandler(val activity: ThemeDetailActivity, val bean: IconDetailItemBean) :
    DebouncedClickListener() {

    override fun onSafeClick(view: View?) {
        val unlockCount: Int = AdConfig.getAdUnlockCount()
        var currentValue = AppHelper.getIntPref(StringDecoder.decode(""), 0)
        // Clamps a stored value above the limit, e.g. limit 3 with 5 stored writes 3.
        if (currentValue > unlockCount) {
            AppHelper.putIntPref(StringDecoder.decode(""), unlockCount)
            currentValue = unlockCount
        }
        if (currentValue >= unlockCount) {
            // At the limit no flow starts; saveAccount only decides whether an error is logged.
            if (ReceiverHelper.saveAccount(StringDecoder.decode(""))) {
                ErrorLogger.logError(StringDecoder.decode(""))
            }
            return
        }
        val permissionGuide = PermissionFlow(activity, object : PermissionFlow.PermissionCallback() {
            override fun onSuccess() {
                val id = activity.categoryItem.categoryTwoId
                UnlockHelper.unlockCategory(id)
                activity.bindUnlockState(bean)
                ErrorLogger.logEvent(StringDecoder.decode(""))
            }
        })
        permissionGuide.start()

    }

}
