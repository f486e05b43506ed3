/*
 * Loads each listed app's launcher icon as a bitmap into its item, then posts to the main handler
 * so the activity shows the list; the package lookups run on whatever thread runs this task.
 */
package app.widget.core

import android.content.pm.PackageManager
import com.dl.niuniu.small.widget.bean.IconDetailItemBean
import com.dl.niuniu.small.widget.ui.act.SelectLocalAppAct

class AppIconLoadTask(
    val activity: SelectLocalAppAct,
    val iconBean: IconDetailItemBean,
    val packageManager: PackageManager
) : Runnable {
    public override fun run() {
        try {
            for (e in iconBean.iconImg) {
                // getPackageInfo throws NameNotFoundException for a package that is not installed;
                // that, or a null hit by any !! here, sends the whole list to the catch block.
                e!!.resource = AppHelper.drawableToBitmap(
                    packageManager.getPackageInfo(
                        e.packageName!!,
                        0
                    ).applicationInfo!!.loadIcon(this.packageManager)
                )
                
            }
            AppInitializer.Holder.INSTANCE.mainHandler.post(object : Runnable {
                override fun run() {
                    activity.showApps(iconBean.iconImg, StringDecoder.decode(""))
                }
            })
        } catch (e: java.lang.Exception) {
            // On failure a preference is written with an empty value, and the activity reloads its
            // app list from the package manager.
            AppHelper.putStringPref(StringDecoder.decode(""), "")
            activity.loadAppList(packageManager)
        }
    }
}
