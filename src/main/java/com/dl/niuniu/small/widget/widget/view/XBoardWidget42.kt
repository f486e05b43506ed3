/*
 * Builds a dashboard widget on top of BaseWidget. It supplies the layout and default background,
 * binds twelve views in bindViews, then fills the battery and storage rows in initData. Battery
 * capacity comes from BatteryManager and storage usage from AppHelper, and each value goes both to
 * a ProgressBar and to a percentage label. onColorChanged applies one text color to all ten
 * TextViews but leaves both progress bars as they are. The lateinit fields must be bound before
 * initData or onColorChanged run, or reading them throws UninitializedPropertyAccessException.
 */
package com.dl.niuniu.small.widget.widget.view

import app.widget.core.AppHelper
import app.widget.core.AppInitializer
import app.widget.core.AppLog2
import app.widget.core.MessageBuilder
import app.widget.core.StringBuilderUtil
import app.widget.core.StringDecoder

import android.annotation.SuppressLint
import android.content.Context
import android.os.BatteryManager
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.bean.WidgetTextColorDetailBean
import com.dl.niuniu.small.widget.ui.view.widget.BaseWidget
import com.dl.niuniu.small.widget.widget.config.XBoardConfig

/**
 * 仪表盘组件
 */
@SuppressLint("ViewConstructor")
class XBoardWidget42(
    val ctx: Context, val mInfoBean: XBoardConfig
) : BaseWidget(ctx, mInfoBean) {

    override val defaultBg: Int get() {
        return R.drawable.shape_x_board_root_bg
    }

   override fun getLayoutId(): Int {
        return R.layout.item_widget_xboard42

    }

    /**
     * Left empty because the widget only displays values and reacts to nothing.
     */
    override fun initListeners() {

    }

    /**
     * Only recolored in this class; no code here sets the text of these two views.
     */
    private lateinit var calendarView: TextView
    private lateinit var timeView: TextView

    /**
     * These four labels are likewise only recolored here, never given text.
     */
    private lateinit var wifiView: TextView
    private lateinit var netView: TextView
    private lateinit var bluetoothView: TextView
    private lateinit var shoudianView: TextView

    private lateinit var batteryTitleView: TextView
    private lateinit var batteryValueView: TextView
    private lateinit var batteryBar: ProgressBar

    private lateinit var storageTitleView: TextView
    private lateinit var storageValueView: TextView
    private lateinit var storageBar: ProgressBar

    /**
     * Each lookup uses !!, so a layout missing any of these ids fails here at bind time rather
     * than later when the view is used.
     */
    override fun bindViews(v: View) {
        calendarView = v.findViewById(R.id.widget_xboard42_calendar)!!
        timeView = v.findViewById(R.id.widget_xboard42_time)!!

        wifiView = v.findViewById(R.id.widget_xboard42_wifi_tv)!!
        netView = v.findViewById(R.id.widget_xboard42_net_tv)!!
        bluetoothView = v.findViewById(R.id.widget_xboard42_bluetooth_tv)!!
        shoudianView = v.findViewById(R.id.widget_xboard42_shoudian_tv)!!

        batteryTitleView = v.findViewById(R.id.widget_xboard42_battery_title)!!
        batteryValueView = v.findViewById(R.id.widget_xboard42_battery_value)!!
        batteryBar = v.findViewById(R.id.widget_xboard42_battery_pg)!!

        storageTitleView = v.findViewById(R.id.widget_xboard42_storage_title)!!
        storageValueView = v.findViewById(R.id.widget_xboard42_storage_value)!!
        storageBar = v.findViewById(R.id.widget_xboard42_storage_pg)!!
    }

    @SuppressLint("")
    override fun initData() {
        val bm = StringBuilderUtil.getContext("", AppInitializer.Holder.INSTANCE.application).getSystemService(StringDecoder.decode(""))
                as BatteryManager
        // The capacity is an integer percentage. For example, 73 sets the bar's progress to 73 and
        // the label to "73%". The bar's maximum comes from the layout.
        var batteryLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        // 电量进度条百分比
        batteryBar.progress = batteryLevel

        batteryValueView.text = "$batteryLevel%"
        // toInt() drops any fraction, so 64.9 becomes 64. The bar and the label share this one
        // value, so they always agree.
        val storagePercent = AppHelper.getUsedStoragePercent().toInt()
        // 存储进度条百分比
        storageBar.progress = storagePercent
        storageValueView.text = "$storagePercent%"
    }

    /**
     * Calls super first, then logs the color and applies it to each TextView one by one. A new
     * TextView added to the layout needs its own line here.
     */
    override fun onColorChanged(bean: WidgetTextColorDetailBean) {
        super.onColorChanged(bean)
        AppLog2.logDebug(StringDecoder.decode("") + bean.color)
        StringBuilderUtil.applyTextColor(bean, calendarView)
        StringBuilderUtil.applyTextColor(bean, timeView)
        StringBuilderUtil.applyTextColor(bean, wifiView)
        StringBuilderUtil.applyTextColor(bean, netView)
        StringBuilderUtil.applyTextColor(bean, bluetoothView)
        StringBuilderUtil.applyTextColor(bean, shoudianView)
        StringBuilderUtil.applyTextColor(bean, batteryTitleView)
        StringBuilderUtil.applyTextColor(bean, batteryValueView)
        StringBuilderUtil.applyTextColor(bean, storageTitleView)
        StringBuilderUtil.applyTextColor(bean, storageValueView)
    }
}
