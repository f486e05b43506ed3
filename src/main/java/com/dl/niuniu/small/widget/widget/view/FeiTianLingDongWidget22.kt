/*
 * Shows the battery charge as a percentage in one TextView and recolors it on request. The level
 * is read once in initData from BatteryManager, so the text stays as it was until initData runs
 * again. batteryView is lateinit and must be bound in bindViews before initData or onColorChanged
 * runs, or the access throws.
 */
package com.dl.niuniu.small.widget.widget.view

import app.widget.core.AppInitializer
import app.widget.core.AppLog2
import app.widget.core.StringBuilderUtil
import app.widget.core.StringDecoder

import android.annotation.SuppressLint
import android.content.Context
import android.os.BatteryManager
import android.view.View
import android.widget.TextView

import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.bean.WidgetTextColorDetailBean
import com.dl.niuniu.small.widget.ui.view.widget.BaseWidget
import com.dl.niuniu.small.widget.widget.config.FeiTianLingDongConfig

@SuppressLint("ViewConstructor")
class FeiTianLingDongWidget22(val ctx: Context, mInfoBean: FeiTianLingDongConfig) :
    BaseWidget(ctx, mInfoBean) {

    override val defaultBg: Int
        get() = R.drawable.shape_feitian_lingdong_root_bg

    override fun getLayoutId(): Int =
        R.layout.item_widget_feitianlingdong22

    private lateinit var batteryView: TextView

    override fun bindViews(view: View) {
        batteryView = view.findViewById(R.id.item_widget_feitianlingdong_battery)!!

    }

    @SuppressLint("")
    override fun initData() {

        // The service name comes from a decoded string; if the service returned is not a
        // BatteryManager, the cast throws ClassCastException.
        val bm = StringBuilderUtil.resolveContext("", AppInitializer.Holder.INSTANCE.application)
            .getSystemService(StringDecoder.decode("")) as BatteryManager

        val batteryLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        // BATTERY_PROPERTY_CAPACITY is the charge in percent, so a reading of 57 shows as "57%".
        batteryView.text = batteryLevel.toString() + "%"
    }

    override fun onHide() {

    }

    override fun onColorChanged(textColorDetailBean: WidgetTextColorDetailBean) {

        super.onColorChanged(textColorDetailBean)

        // The color string is logged after the superclass handling and before it is applied to the
        // battery text.
        AppLog2.logDebug(StringDecoder.decode("") + textColorDetailBean.color)

        StringBuilderUtil.applyTextColor(
            textColorDetailBean,
            batteryView
        )
    }

}
