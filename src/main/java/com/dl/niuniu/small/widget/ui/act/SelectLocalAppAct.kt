/*
 * Shows a bottom sheet listing the launchable installed apps in a four-column grid, with a search
 * box wired to search listeners. initData first checks a cached JSON list held in an expiring
 * string. If that list has entries, AppIconLoadTask runs on the thread pool. Otherwise loadAppList
 * scans the PackageManager on a background executor, caches a name-and-package copy, and posts the
 * result to the main handler. showApps stores the list in appList, shows the full-list
 * RecyclerView instead of the result list, and installs a fresh adapter. When five or fewer apps
 * come back, an install-permission dialog may follow.
 */
package com.dl.niuniu.small.widget.ui.act

import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.widget.core.AppHelper
import app.widget.core.AppInitializer
import app.widget.core.AppIconLoadTask
import app.widget.core.AppSelectCallback
import app.widget.core.AppUtils
import app.widget.core.BasePresenter
import app.widget.core.InstallPermissionCallback
import app.widget.core.InstallPermissionDialog
import app.widget.core.AppLog2
import app.widget.core.LocalAppSearchListener
import app.widget.core.LocalAppSearchWatcher
import app.widget.core.DialogManager
import app.widget.core.SelectLocalAppPresenter
import app.widget.core.SelectLocalAppView
import app.widget.core.StringDecoder
import app.widget.core.ThreadPoolManager
import com.dl.common.base.BaseActivity
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.adapter.SelectLocalAppListAdapter
import com.dl.niuniu.small.widget.bean.BaseItemBean
import com.dl.niuniu.small.widget.bean.IconDetailItemBean
import com.dl.niuniu.small.widget.utils.SelectLocalAppDecoration

class SelectLocalAppAct : BaseActivity(), SelectLocalAppView {

    /**
     * Holds the list last passed to showApps. It is null until the first call.
     */
    @JvmField
    var appList: List<BaseItemBean>? = null

    /**
     * Sizes the window to 70% of screen height, truncated by toInt, and pins it to the bottom. For
     * example, a 2400-pixel screen gives 2400 * 0.7 = 1680. Both an editor-action listener and a
     * text watcher go on the same field, so the keyboard action and text edits each reach a search
     * handler.
     */
    override fun prepareViews() {
        val window = window
        val params = window.attributes
        val dm = AppUtils.getScreenHeight(this)//获取屏幕高度
        params.height = (dm * 0.7).toInt()//占屏幕高度的70%
        params.gravity = Gravity.BOTTOM
        // Assigning the attributes back is what applies the new height and gravity to the window.
        window.attributes = params

        findViewById<EditText>(R.id.act_select_local_et)!!.setOnEditorActionListener(
            LocalAppSearchListener(this)
        )
        findViewById<EditText>(R.id.act_select_local_et)!!.addTextChangedListener(
            LocalAppSearchWatcher(this)
        )
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_select_local_app
    }

    override fun initViews() {
        findViewById<View>(R.id.act_select_local_top_arrow_view)!!.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    /**
     * Only a cached list that parses and has a non-empty iconImg goes to AppIconLoadTask. An empty
     * cached string, JSON that parses to null, or a null or empty iconImg all fall through to a
     * fresh scan. pm is fetched once and handed to whichever path runs.
     */
    override fun initData() {
        dispatchEvent(StringDecoder.decode(""), false)
        val pm = packageManager
        val iconJson = AppHelper.getExpiringString(StringDecoder.decode(""), "")
        AppLog2.logDebug(StringDecoder.decode("") + iconJson)
        val iconImgDetailBean: IconDetailItemBean?
        if (!TextUtils.isEmpty(iconJson)) {
            iconImgDetailBean = AppUtils.fromJson2(iconJson, IconDetailItemBean::class.java)
            if (iconImgDetailBean != null && iconImgDetailBean.iconImg != null && !iconImgDetailBean.iconImg.isEmpty()) {
                ThreadPoolManager.InstanceHolder.instance.executor.execute(
                    AppIconLoadTask(this, iconImgDetailBean, pm)
                )
            } else {
                loadAppList(pm)
            }
        } else {
            loadAppList(pm)
        }
    }

    /**
     * Runs the package scan, label loading and icon loading on the thread pool, then posts the UI
     * work back to the main handler. Two lists are built for each kept app. list carries name,
     * package and bitmap for display. The cached bean gets only name and package, so no bitmaps
     * reach the stored JSON.
     */
    fun loadAppList(pm: PackageManager) {
        ThreadPoolManager.InstanceHolder.instance.executor.execute(object : Runnable {
            override fun run() {
                val packages = pm.getInstalledPackages(0)
                val list = ArrayList<IconDetailItemBean.IconImgDetailBean>()
                AppLog2.logDebug(StringDecoder.decode("") + packages.size)
                val iconImgDetailBean = IconDetailItemBean()
                iconImgDetailBean.iconImg = ArrayList()
                for (info in packages) {
                    // Each package has its own try, so a failure such as a null applicationInfo
                    // hitting !! skips only that package and is logged.
                    try {
                        val appInfo = IconDetailItemBean.IconImgDetailBean()
                        appInfo.name = info.applicationInfo!!.loadLabel(pm).toString()
                        appInfo.packageName = info.packageName
                        appInfo.resource =
                            AppHelper.drawableToBitmap(info.applicationInfo!!.loadIcon(pm))
                        // Packages without a launch intent are left out of both lists.
                        if (pm.getLaunchIntentForPackage(info.packageName) != null) {
                            list.add(appInfo)
                            val item = IconDetailItemBean.IconImgDetailBean()
                            item.name = info.applicationInfo!!.loadLabel(pm).toString()
                            item.packageName = info.packageName
                            iconImgDetailBean.iconImg.add(item)
                        }
                    } catch (e: Exception) {
                        AppLog2.logDebug(StringDecoder.decode("") + e.message)
                    }
                }
                val iconJson = beanToJson(iconImgDetailBean)
                // Writes the cache that initData reads on the next open, with an expiry argument
                // of 60 * 60 = 3600.
                AppHelper.putExpiringString(StringDecoder.decode(""), iconJson, 60 * 60L)
                val appContextHolder2 = AppInitializer.Holder.INSTANCE
                // Posted to the main thread because showApps touches views.
                appContextHolder2.mainHandler.post(object : Runnable {
                    override fun run() {
                        showApps(list, StringDecoder.decode(""))
                        // The dialog needs five or fewer launchable apps, an activity that is not
                        // finishing or destroyed, and AppHelper.shouldShow to agree. The posted
                        // runnable can run after the sheet has closed, which is why the activity
                        // state is checked.
                        if (list.size <= 5 && !isFinishing && !isDestroyed) {
                            if (AppHelper.shouldShow(StringDecoder.decode(""))) {
                                val callback = InstallPermissionCallback()
                                val dialog = InstallPermissionDialog(this@SelectLocalAppAct)
                                dialog.callback = callback
                                dialog.show()
                            }
                        }
                    }
                })
            }
        })
    }

    override fun createPresenter(): BasePresenter<*> {
        return SelectLocalAppPresenter(this)
    }

    /**
     * Called from the scan path, and can be called again with new data. source appears only in the
     * log line. With ten or fewer apps, it writes an empty expiring string under a flag key with
     * expiry argument 1. The adapter and the GridLayoutManager both use 4 columns. It ends by
     * asking DialogManager to dismiss its dialog after a delay.
     */
    fun showApps(apps: List<BaseItemBean>, source: String) {
        appList = apps
        AppLog2.logDebug(StringDecoder.decode("") + apps.size + StringDecoder.decode("") + source)
        if (apps.size <= 10) {
            val flag = StringDecoder.decode("")
            AppHelper.putExpiringString(flag, "", 1)
        }
        val adapter = SelectLocalAppListAdapter(apps, 4)
        adapter.appClickListener = AppSelectCallback(this)
        findViewById<RecyclerView>(R.id.act_select_local_app_all_rlv)!!.visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.act_select_local_app_result_rlv)!!.visibility = View.GONE
        // Adds the decoration only when none is present, so repeated calls do not stack spacing.
        if (findViewById<RecyclerView>(R.id.act_select_local_app_all_rlv)!!.itemDecorationCount < 1
        ) {
            findViewById<RecyclerView>(R.id.act_select_local_app_all_rlv)!!
                .addItemDecoration(SelectLocalAppDecoration())
        }
        findViewById<RecyclerView>(R.id.act_select_local_app_all_rlv)!!.layoutManager =
            GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.act_select_local_app_all_rlv)!!.adapter =
            adapter
        DialogManager.Holder.INSTANCE.dismissDialogDelayed()
    }

    private fun beanToJson(bean: IconDetailItemBean): String {
        return AppUtils.toJson2(bean)
    }
}
