/*
 * A static about screen. The base activity supplies the layout and gets no presenter. initViews
 * wires the title bar's back icon to finish, and initData fills the title, the app name and the
 * installed version name.
 */
package com.dl.niuniu.small.widget.setting.ui

import android.view.View
import android.widget.TextView
import app.widget.core.BasePresenter
import com.dl.common.base.BaseActivity
import com.dl.niuniu.small.R

/**
 * 关于我们：应用名与版本号。
 */
class AboutUsActivity : BaseActivity() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_about_us
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun initViews() {
        findViewById<View>(R.id.view_common_title_bar_iv).setOnClickListener { finish() }
    }

    override fun initData() {
        findViewById<TextView>(R.id.view_common_title_bar_tv).setText(R.string.main_me_about)
        findViewById<TextView>(R.id.act_about_us_name).setText(R.string.app_name)
        // The version name comes from this app's installed package info at run time, not from a
        // string resource.
        findViewById<TextView>(R.id.act_about_us_app_version).text =
            packageManager.getPackageInfo(packageName, 0).versionName
    }
}
