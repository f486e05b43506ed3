/*
 * A Runnable that loads the icon of each app in the bean's icon list from PackageManager, converts
 * it to a bitmap and stores it on the item. It then posts setupAppList to the main handler. If any
 * lookup throws, such as getPackageInfo for a package that is not installed, a preference is reset
 * to empty and the activity loads its installed-app list instead.
 */
package app.widget.core

import android.content.pm.PackageManager

import com.dl.niuniu.small.widget.bean.IconDetailItemBean
import com.dl.niuniu.small.widget.ui.act.WallPaperSettingAppAct

class WallpaperIconLoader(
    val activity: WallPaperSettingAppAct,
    val bean: IconDetailItemBean,
    val packageManager: PackageManager,
) : Runnable {
    override fun run() {
        try {
            for (imgBean in bean.iconImg) {
                imgBean.resource = AppHelper.drawableToBitmap(
                    packageManager.getPackageInfo(
                        imgBean.packageName,
                        0
                    ).applicationInfo!!.loadIcon(packageManager)
                )
            }
            // The list update is posted to the main handler because run may execute off the main
            // thread.
            AppInitializer.Holder.INSTANCE.mainHandler.post(object : Runnable {
                override fun run() {
                    activity.setupAppList(bean.iconImg, StringDecoder.a(""))
                }
            })
        } catch (e: Exception) {
            AppHelper.putStringPref(
                StringDecoder.a(""),
                ""
            )
            // This fallback is called directly on the thread that runs this Runnable, not through
            // the main handler.
            activity.loadInstalledApps(packageManager)
        }
    }
}
