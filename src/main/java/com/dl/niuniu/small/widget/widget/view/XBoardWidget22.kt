/*
 * Shows a board of text views for calendar, time, Wi-Fi, Bluetooth and battery, plus a battery
 * progress bar. bindViews looks up all nine views, initData sets only the battery readout, and
 * onColorChanged recolours the text. The lateinit view fields must be assigned by bindViews before
 * initData or onColorChanged read them, or Kotlin throws.
 */
package com.dl.niuniu.small.widget.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.BatteryManager
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import app.widget.core.AppInitializer
import app.widget.core.AppLog2
import app.widget.core.StringBuilderUtil
import app.widget.core.StringDecoder

import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.bean.WidgetTextColorDetailBean
import com.dl.niuniu.small.widget.ui.view.widget.BaseWidget
import com.dl.niuniu.small.widget.widget.config.XBoardConfig

@SuppressLint("ViewConstructor")
class XBoardWidget22(val ctx: Context, val mInfoBean: XBoardConfig) :
    BaseWidget(ctx, mInfoBean) {

    /**
     * Calendar, time, Wi-Fi and Bluetooth views are only bound and recoloured here; this class
     * sets no text on them.
     */
    lateinit var calendarView: TextView
    lateinit var timeView: TextView
    lateinit var wifiView: TextView
    lateinit var wifiStateView: TextView
    lateinit var bluetoothView: TextView
    lateinit var bluetoothStateView: TextView
    lateinit var batteryTitleView: TextView
    lateinit var batteryValueView: TextView
    lateinit var batteryProgress: ProgressBar

    override fun getLayoutId(): Int = R.layout.item_widget_xboard22

    override val defaultBg: Int get() = R.drawable.shape_x_board_root_bg

    @SuppressLint("")
    override fun initData() {
        val op = StringBuilderUtil.requireContext("",
            AppInitializer.Holder.INSTANCE.application
        ).getSystemService(StringDecoder.decode("")) as BatteryManager
        // The same integer drives both the bar and the label, for example 57 sets progress 57 and
        // the text 57%; it is read once per initData call, so later changes show only when
        // initData runs again.
        val progress = op.getIntProperty(4)
        batteryProgress.setProgress(progress)
        batteryValueView.setText("$progress%")
    }

    override fun bindViews(root: View) {
        calendarView = root.findViewById<View>(R.id.widget_xboard42_calendar) as TextView
        timeView = root.findViewById<View>(R.id.widget_xboard42_time) as TextView
        wifiView = root.findViewById<View>(R.id.widget_xboard42_wifi_tv) as TextView
        wifiStateView = root.findViewById<View>(R.id.widget_xboard42_wifi_state_tv) as TextView
        bluetoothView = root.findViewById<View>(R.id.widget_xboard42_bluetooth_tv) as TextView
        bluetoothStateView = root.findViewById<View>(R.id.widget_xboard42_bluetooth_state_tv) as TextView
        batteryTitleView = root.findViewById<View>(R.id.widget_xboard42_battery_title) as TextView
        batteryValueView = root.findViewById<View>(R.id.widget_xboard42_battery_value) as TextView
        batteryProgress = root.findViewById<View>(R.id.widget_xboard42_battery_pg) as ProgressBar
    }

    override fun initListeners() {}

    /**
     * Calls the base handler first, logs the colour, then applies it to all eight text views; the
     * progress bar keeps its colour.
     */
    override fun onColorChanged(bean: WidgetTextColorDetailBean) {
        super.onColorChanged(bean)
        AppLog2.logDebug(StringDecoder.decode(
            "") + bean.getColor()
        )
        StringBuilderUtil.applyTextColor(bean, calendarView)
        StringBuilderUtil.applyTextColor(bean, timeView)
        StringBuilderUtil.applyTextColor(bean, wifiView)
        StringBuilderUtil.applyTextColor(bean, wifiStateView)
        StringBuilderUtil.applyTextColor(bean, bluetoothView)
        StringBuilderUtil.applyTextColor(bean, bluetoothStateView)
        StringBuilderUtil.applyTextColor(bean, batteryTitleView)
        StringBuilderUtil.applyTextColor(bean, batteryValueView)
    }
}
