/*
 * Drives a help screen with two tab panels, expanding FAQ entries and a VIP order re-check. All
 * wired views share the one onClick dispatcher, which switches tabs, opens pages in
 * WebViewActivity, expands answers or starts doQuery. Tab switching pairs setTabStyle on both
 * labels with showOnlyPanels. doQuery sends every outcome to one PayCallback: a direct onFail with
 * code 300 or 301, or an order query wrapped by OrderQueryCallback.
 */
package com.dl.niuniu.small.widget.ui.act

import app.widget.core.AppUtils
import app.widget.core.CommonUtils
import app.widget.core.BasePresenter
import app.widget.core.DebugLogger
import app.widget.core.HelpCallback
import app.widget.core.HelpPresenter
import app.widget.core.ReceiverHelper
import app.widget.core.OrderQueryCallback
import app.widget.core.PayCallback
import app.widget.core.PayHelper
import app.widget.core.PinWidgetManager
import app.widget.core.StringDecoder
import app.widget.core.TaskRequest
import app.widget.core.PaymentFlowKt
import app.widget.core.MessageBuilder

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dl.common.base.BaseActivity
import com.dl.common.ui.act.WebViewActivity
import com.dl.niuniu.small.R

/**
 * 帮助界面：Tab 切换键盘帮助与其他帮助，FAQ 折叠展开，VIP 补单查询
 */
class HelpActivity : BaseActivity(), TaskRequest, View.OnClickListener {

    override fun createPresenter(): BasePresenter<*> {
        return HelpPresenter(this)
    }

    override fun getLayoutResId(): Int = R.layout.activity_help

    /**
     * A view only reaches onClick if it is registered here, so a new clickable view needs its own
     * setOnClickListener line.
     */
    override fun initViews() {
        findViewById<View>(R.id.view_common_title_bar_iv).setOnClickListener(this)
        findViewById<TextView>(R.id.act_help_tab_other).setOnClickListener(this)
        findViewById<TextView>(R.id.act_help_tab_keyboard).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.act_help_widget_use).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.act_help_theme_use).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.act_help_custom_icon).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.act_help_other_vip_pay).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.act_help_other_custom).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.act_help_other_not_found).setOnClickListener(this)
        findViewById<TextView>(R.id.act_help_contact_custom_tv).setOnClickListener(this)
    }

    override fun initData() {
        findViewById<TextView>(R.id.view_common_title_bar_tv).text = StringDecoder.decode("")
    }

    /**
     * If v is null, v?.id is null, no branch matches and the click is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.act_help_tab_root, R.id.view_common_title_bar_iv -> finish()
            // Only the widget help page takes a runtime value, the ROM name from PinWidgetManager,
            // as its first argument.
            R.id.act_help_widget_use -> WebViewActivity.start(this, PinWidgetManager.getRomName(), StringDecoder.decode(""))
            R.id.act_help_theme_use -> WebViewActivity.start(this, StringDecoder.decode(""), StringDecoder.decode(""))
            R.id.act_help_custom_icon -> WebViewActivity.start(this, StringDecoder.decode(""), StringDecoder.decode(""))
            R.id.act_help_other_vip_pay -> doQuery()
            // FAQ entries only expand: the answer is shown and the arrow removed, and nothing here
            // collapses them again.
            R.id.act_help_other_custom -> {
                findViewById<TextView>(R.id.act_help_other_custom_answer).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.act_help_other_custom_arrow).visibility = View.GONE
            }
            R.id.act_help_other_not_found -> {
                findViewById<TextView>(R.id.act_help_other_not_found_answer).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.act_help_other_not_found_arrow).visibility = View.GONE
            }
            // The chosen tab is styled selected and the other unselected before its panel is
            // shown, keeping labels and panel in step.
            R.id.act_help_tab_keyboard -> {
                findViewById<TextView>(R.id.act_help_tab_keyboard).also { setTabStyle(it, true) }
                findViewById<TextView>(R.id.act_help_tab_other).also { setTabStyle(it, false) }
                showOnlyPanels(findViewById(R.id.act_help_keyboard_help))
            }
            R.id.act_help_tab_other -> {
                findViewById<TextView>(R.id.act_help_tab_other).also { setTabStyle(it, true) }
                findViewById<TextView>(R.id.act_help_tab_keyboard).also { setTabStyle(it, false) }
                showOnlyPanels(findViewById(R.id.act_help_other_help))
            }
            R.id.act_help_contact_custom_tv -> AppUtils.openUrl(StringDecoder.decode(""))
        }
    }

    /**
     * The answer row opens before any check, so it expands even when the method returns early for
     * lack of a user.
     */
    private fun doQuery() {
        findViewById<TextView>(R.id.act_help_other_vip_pay_answer).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.act_help_other_vip_pay_arrow).visibility = View.GONE
        // A null current user ends the query here, before any event, log or callback.
        PaymentFlowKt.getCurrentUser() ?: return
        dispatchEvent(StringDecoder.decode(""), false)
        val callback: PayCallback = HelpCallback(this)
        // The stored order id defaults to an empty string, which the else branch treats as nothing
        // to query.
        val oid = CommonUtils.getStringPref(PayHelper.sdkTag, "")
        DebugLogger.writeLog(StringDecoder.decode("") + oid)
        // The VIP check comes first, so an active VIP gets onFail 300 even with a stored id.
        // queryOrder runs only for a non-VIP user with a non-empty id.
        when {
            ReceiverHelper.isVipActive() -> { DebugLogger.writeLog(StringDecoder.decode("")); callback.onFail(300, StringDecoder.decode("")) }
            !TextUtils.isEmpty(oid) -> PayHelper.queryOrder(oid, OrderQueryCallback(oid, callback))
            else -> { DebugLogger.writeLog(StringDecoder.decode("")); callback.onFail(301, StringDecoder.decode("")) }
        }
    }

    /**
     * Each branch sets both the background and the text colour, so repeated calls in any order
     * never leave a tab with a mixed style.
     */
    fun setTabStyle(t: TextView, b: Boolean) {
        if (b) {
            t.setTextColor(Color.parseColor(StringDecoder.decode("")))
            t.setBackgroundResource(R.drawable.shape_help_tab_select)
        } else {
            t.setBackgroundResource(R.drawable.shape_help_tab_unselect)
            t.setTextColor(Color.parseColor(StringDecoder.decode("")))
        }
    }

    /**
     * Both panels are first passed to MessageBuilder with GONE. Each given view is then set
     * VISIBLE, so it ends visible whatever that call did. With no arguments, only the GONE step
     * runs.
     */
    fun showOnlyPanels(vararg showViews: View) {
        MessageBuilder.setVisibility("", findViewById<LinearLayout>(R.id.act_help_keyboard_help), View.GONE)
        MessageBuilder.setVisibility("", findViewById<LinearLayout>(R.id.act_help_other_help), View.GONE)
        for (v in showViews) v.visibility = View.VISIBLE
    }
}
