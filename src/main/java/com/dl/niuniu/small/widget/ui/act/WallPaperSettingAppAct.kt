/*
 * Lets the user pick a launchable installed app from a four-column grid in a bottom sheet-like
 * window. initData shows a loading dialog, then reads a cached JSON list of app names and package
 * names. A usable cached list goes to WallpaperIconLoader on the shared thread pool. Otherwise
 * loadInstalledApps scans installed packages on that pool, caches the launchable ones and posts
 * the list to setupAppList on the main thread. setupAppList binds the grid and dismisses the
 * dialog opened in initData.
 */
package com.dl.niuniu.small.widget.ui.act

import app.widget.core.AppHelper
import app.widget.core.AppInitializer
import app.widget.core.AppUtils
import app.widget.core.BasePresenter
import app.widget.core.AppLog2
import app.widget.core.DialogManager
import app.widget.core.SelectLocalAppPresenter
import app.widget.core.SelectLocalAppView
import app.widget.core.StringDecoder
import app.widget.core.ThreadPoolManager
import app.widget.core.WallPaperAppSelectListener
import app.widget.core.WallpaperIconLoader
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.Gravity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dl.common.base.BaseActivity
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.adapter.SelectLocalAppListAdapter
import com.dl.niuniu.small.widget.bean.IconDetailItemBean
import com.dl.niuniu.small.widget.utils.SelectLocalAppDecoration

class WallPaperSettingAppAct() : BaseActivity(), SelectLocalAppView {

    /**
     * The presenter is built with this activity as its SelectLocalAppView.
     */
    override fun createPresenter(): BasePresenter<*> {
        return SelectLocalAppPresenter(this)
    }

    override fun initData() {
        // The loading dialog opened here is closed only by dismissDialogDelayed at the end of
        // setupAppList.
        DialogManager.Holder.INSTANCE.showDialogDelayed(this,false,"")
        val pm = packageManager

        // Check if app list is cached
        val cachedAppsJson = AppHelper.getExpiringString(StringDecoder.decode(""), "")

        AppLog2.logDebug(StringDecoder.decode("")+cachedAppsJson)

        // A non-empty cached string is the cache-hit path; anything else falls through to a full
        // package scan.
        if (!TextUtils.isEmpty(cachedAppsJson)) {
            // Cache exists, use it
            val iconImgDetailBean = AppUtils.fromJson2<IconDetailItemBean>(cachedAppsJson,IconDetailItemBean::class.java)
            // A cache that fails to parse, or parses to a missing or empty list, is treated as a
            // miss and triggers a fresh scan.
            if (iconImgDetailBean == null || iconImgDetailBean.getIconImg() == null || iconImgDetailBean.getIconImg().isEmpty()) {
                // 流程出错
                loadInstalledApps(pm)
            } else {
                // The cached entries carry only names and package names, so the PackageManager is
                // passed along with the cached bean.
                ThreadPoolManager.InstanceHolder.instance.executor.execute(WallpaperIconLoader(this, iconImgDetailBean, pm))
            }

        } else {
            // Cache does not exist, load apps and cache them
            loadInstalledApps(pm)
        }
    }

    /**
     * 实际上是加载桌面上可以被显示的app
     */
    fun loadInstalledApps(pm: PackageManager) {

        ThreadPoolManager.InstanceHolder.instance.executor.execute(object : Runnable{
            override fun run() {

                // Flags of 0 request only basic package info; the scan and the icon loading below
                // run on a pool thread, not the UI thread.
                val packages: MutableList<PackageInfo> = pm.getInstalledPackages(0)

                // 用于填充显示
                val localAppBeanList = ArrayList<IconDetailItemBean.IconImgDetailBean>()

                AppLog2.logDebug(StringDecoder.decode("") + packages.size)


                // 用于缓存
                val iconImgDetailBean = IconDetailItemBean()
                iconImgDetailBean.setIconImg(ArrayList<IconDetailItemBean.IconImgDetailBean>())

                // Each package is handled in its own try block. A failure on one entry, such as a
                // null applicationInfo hitting the !! operator, is logged and skipped without
                // ending the loop.
                for (packageInfo in packages) {
                    // 保底预留，方便排障
                    try {
                        val appBean = IconDetailItemBean.IconImgDetailBean()
                        appBean.setName(packageInfo.applicationInfo!!.loadLabel(pm).toString())
                        appBean.setPackageName(packageInfo.packageName)

                        appBean.setResource(
                            AppHelper.drawableToBitmap(
                                packageInfo.applicationInfo!!.loadIcon(
                                    pm
                                )
                            )
                        )


                        // 判断当前的app能否在桌面上显示
                        if (pm.getLaunchIntentForPackage(packageInfo.packageName) != null) {

                            // Only packages with a launch intent reach either list. With five
                            // installed packages of which three are launchable, both the display
                            // list and the cache hold three entries.
                            localAppBeanList.add(appBean)

                            // 只获取可显示的app信息
                            val simpleDTO = IconDetailItemBean.IconImgDetailBean()
                            // The cache entry is given no bitmap, so the stored JSON holds just
                            // the name and package name.
                            simpleDTO.setName(packageInfo.applicationInfo!!.loadLabel(pm).toString())
                            simpleDTO.setPackageName(packageInfo.packageName)

                            iconImgDetailBean.getIconImg().add(simpleDTO)
                        }


                    }catch (e : Exception){
                        AppLog2.logDebug(StringDecoder.decode("")+e.message)
                    }

                }

                    // Cache the list of apps for future use
                val json = AppUtils.toJson2(iconImgDetailBean)
                // The list is stored with an expiry argument of 300. Once it lapses, the read in
                // initData comes back empty and the scan runs again.
                AppHelper.putExpiringString(StringDecoder.decode(""), json, 300L)
                // RecyclerView setup must happen on the main thread, so the result is posted to
                // the app-wide main handler.
                AppInitializer.Holder.INSTANCE.mainHandler.post(object : Runnable {
                    override fun run() {
                        setupAppList(localAppBeanList,StringDecoder.decode(""))
                    }
                })


            }
        })


    }

    /**
     * The from argument is used only in the log line below.
     */
    fun setupAppList(localAppBeanList : List<IconDetailItemBean.IconImgDetailBean>, from : String/*用于排查问题*/) {
        AppLog2.logDebug(StringDecoder.decode("") + localAppBeanList.size + StringDecoder.decode("") + from)


        // The adapter's column count of 4 matches the GridLayoutManager span set below.
        val adapter = SelectLocalAppListAdapter(localAppBeanList, 4)
        adapter.appClickListener = WallPaperAppSelectListener(this)
        // The decoration is added only when none exists, so repeated calls don't stack extra
        // spacing.
        if (findViewById<RecyclerView>(R.id.act_select_local_app_all_rlv).itemDecorationCount < 1) {
            findViewById<RecyclerView>(R.id.act_select_local_app_all_rlv).addItemDecoration(
                SelectLocalAppDecoration()
            )
        }
        val gridLayoutManager = GridLayoutManager(this@WallPaperSettingAppAct, 4)
        findViewById<RecyclerView>(R.id.act_select_local_app_all_rlv).setLayoutManager(
            gridLayoutManager
        )

        findViewById<RecyclerView>(R.id.act_select_local_app_all_rlv).setAdapter(adapter)

        DialogManager.Holder.INSTANCE.dismissDialogDelayed()


    }


    override fun getLayoutResId(): Int = R.layout.activity_select_local_app

    override fun prepareViews() {
        val window = window
        val lp = window.attributes
        // The window takes 60% of the screen height and sits at the bottom. For example, a
        // 2000-pixel-tall screen gives a height of 1200.
        lp.height = (AppUtils.getScreenHeight(this) * 0.6).toInt()
        lp.gravity = Gravity.BOTTOM
        window.attributes = lp
    }


}
