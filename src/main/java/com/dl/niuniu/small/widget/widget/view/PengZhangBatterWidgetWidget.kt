/*
 * Battery widget view that shows the charge level as a percentage. bindViews finds the text view,
 * and initData reads the capacity from BatteryManager and writes it. This class has no code that
 * refreshes the text afterwards.
 */
package com.dl.niuniu.small.widget.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.BatteryManager
import android.view.View
import android.widget.TextView
import app.widget.core.AppInitializer
import app.widget.core.StringBuilderUtil
import app.widget.core.StringDecoder
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.ui.view.widget.BaseWidget
import com.dl.niuniu.small.widget.widget.config.PengZhangBatteryConfig

@SuppressLint("ViewConstructor")
class PengZhangBatterWidgetWidget(val ctx: Context, mInfoBean: PengZhangBatteryConfig) : BaseWidget(ctx, mInfoBean) {
    lateinit var batteryText: TextView
    @SuppressLint("")
    override fun initData() {
        // The service is fetched through the application, not the widget's ctx, and the cast fails
        // if the returned service is not a BatteryManager.
        val bm = StringBuilderUtil.requireContext("", AppInitializer.Holder.INSTANCE.application)
            .getSystemService(StringDecoder.decode("")) as BatteryManager
        val batLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        // A capacity of 73 is shown as "73%".
        batteryText.text = "$batLevel%"
    }

    override fun initListeners() {
    }

    override fun bindViews(view: View) {
        batteryText = view.findViewById(R.id.item_widget_pengzhangbattery_tv)!!
    }

    override fun getLayoutId(): Int {
       return R.layout.item_widget_pengzhangbattery
    }
}
