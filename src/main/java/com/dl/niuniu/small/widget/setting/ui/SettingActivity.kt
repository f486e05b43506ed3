/*
 * Runs the account settings screen, which has a back button and two account rows whose clicks all
 * arrive at onClick and are sorted by view id. Both account rows first check
 * PaymentFlowKt.getCurrentUser(). With a current user, logout opens a CommonTipsDialog2 that hands
 * its result to a SettingLogoutListener, and the unregister row starts UnRegisterAccountActivity.
 * With no user, each row only logs a decoded message.
 */
package com.dl.niuniu.small.widget.setting.ui

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.widget.core.AdSignal
import app.widget.core.BasePresenter
import app.widget.core.CommonTipsDialog2
import app.widget.core.ErrorLogger
import app.widget.core.SettingLogoutListener
import app.widget.core.StringDecoder
import app.widget.core.AccountPresenter
import app.widget.core.PaymentFlowKt
import com.dl.common.base.BaseActivity
import com.dl.niuniu.small.R

/**
 * 应用设置页面。
 * 账号管理 — 注销登录 / 注销账号
 */
class SettingActivity : BaseActivity(), AdSignal, View.OnClickListener {

    override fun getLayoutResId(): Int {
        return R.layout.activity_setting
    }

    override fun createPresenter(): BasePresenter<*>? {
        return AccountPresenter(this)
    }

    /**
     * Only these three views get this activity as their listener, so onClick needs no branch for
     * any other id.
     */
    override fun initViews() {
        findViewById<View>(R.id.view_common_title_bar_iv).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.act_setting_exit_login).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.act_setting_unregister_account).setOnClickListener(this)
    }

    override fun initData() {
        findViewById<TextView>(R.id.view_common_title_bar_tv).text = StringDecoder.decode("")
    }

    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            R.id.act_setting_exit_login -> {
                // With no current user the dialog is never built and no listener is created.
                if (PaymentFlowKt.getCurrentUser() != null) {
                    CommonTipsDialog2.show(
                        this,
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        SettingLogoutListener(this))
                } else {
                    ErrorLogger.logError(StringDecoder.decode(""))
                }
            }
            R.id.act_setting_unregister_account -> {
                if (PaymentFlowKt.getCurrentUser() != null) {
                    val intent = Intent(this, UnRegisterAccountActivity::class.java)
                    // The new-task flag is set on the intent even though the start is made from an
                    // activity context.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                } else {
                    ErrorLogger.logError(StringDecoder.decode(""))
                }
            }
            R.id.view_common_title_bar_iv -> {
                // Closes only this screen and starts no other activity.
                finish()
            }
        }
    }

}
