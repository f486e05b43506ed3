/*
 * A debounced click handler on the widget detail page that compares a stored unlock count with the
 * limit from AdConfig. Below the limit it runs PermissionFlow; on success it removes the config
 * and refreshes the activity's buttons from the presenter's config. At or above the limit it sends
 * the user to the payment page.
 */
package app.widget.core

import android.view.View

import com.dl.niuniu.small.widget.ui.act.WidgetDetailAct
import com.dl.niuniu.small.widget.widget.config.BaseConfig

class WidgetConfigClickListener(val activity: WidgetDetailAct, val config: BaseConfig) :
    DebouncedClickListener() {

    override fun onSafeClick(v: View?) {
        val limit = AdConfig.getAdUnlockCount()
        val count = AppHelper.getIntPref(StringDecoder.a(""), 0)
        // A stored count above the limit is clamped back to it
        if (count > limit) {
            AppHelper.putIntPref(StringDecoder.a(""), limit)
        }
        // The count checked here is the one read before clamping. For example, with limit 3 and a
        // stored 5, the pref is rewritten to 3, but 5 < 3 is false, so the payment branch runs.
        if (count < limit) {
            PermissionFlow(activity, object : PermissionFlow.PermissionCallback() {
                override fun onSuccess() {
                    ConfigRemover.remove(config.id)
                    val presenter = WidgetDetailAct.getPresenter(activity)
                    presenter?.config?.let { activity.updateButtons(it) }
                    ErrorLogger.logError(StringDecoder.a(""))
                }
            }).start()
        } else {
            if (ReceiverHelper.saveAccount(StringDecoder.a(""))) {
                ErrorLogger.logWarning(StringDecoder.a(""))
            }
        }
    }

}
