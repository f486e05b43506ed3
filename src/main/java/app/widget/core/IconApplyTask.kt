/*
 * When the shortcut permission dialog is confirmed, the chosen icon list goes to a new
 * ShortcutCreator, and a private callback shows the activity's dialog once the creator reports
 * success.
 */
package app.widget.core

import com.dl.niuniu.small.widget.bean.IconDetailItemBean
import com.dl.niuniu.small.widget.ui.act.IconCustomActivity

class IconApplyTask(val activity: IconCustomActivity, val list: ArrayList<IconDetailItemBean.IconImgDetailBean>) :
    ShortcutPermissionDialog.OnConfirmListener {
    override fun onConfirm(): Boolean {
        val creator = ShortcutCreator()
        creator.loadIcons(list)
        creator.callback = MyOnCallback(activity)
        // Returns true whatever the creator does. Any meaning of that value is decided by
        // ShortcutPermissionDialog.
        return true
    }

    private class MyOnCallback(var activity: IconCustomActivity) : ShortcutCreator.ShortcutCallback {

        override fun onSuccess() {
            IconCustomActivity.showDialog(activity)
        }

    }

}
