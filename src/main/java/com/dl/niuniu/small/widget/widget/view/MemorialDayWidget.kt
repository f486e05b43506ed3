/*
 * Counts the days left until a chosen time and shows that count between a title and a description
 * line. onTimeChanged fills the number through daysUntil, onTextPairChanged sets the title, and
 * onColorChanged recolors all three text views. The three TextViews are lateinit, so bindViews
 * must run before any of these callbacks or the access throws.
 */
package com.dl.niuniu.small.widget.widget.view

import app.widget.core.AppLog2
import app.widget.core.StringBuilderUtil
import app.widget.core.StringDecoder

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.bean.WidgetTextColorDetailBean
import com.dl.niuniu.small.widget.ui.view.widget.BaseWidget
import com.dl.niuniu.small.widget.widget.config.MemorialDayConfig

import kotlin.math.ceil

/**
 * @des 纪念日
 */
@SuppressLint("ViewConstructor")
class MemorialDayWidget(val ctx: Context, mInfoBean: MemorialDayConfig) :
    BaseWidget(ctx, mInfoBean) {

    override val defaultBg: Int
        get() = R.mipmap.widget_memorial_day_root_bg

    override fun getLayoutId(): Int =
        R.layout.item_widget_memorial_day

    private lateinit var titleView: TextView
    private lateinit var valueView: TextView
    private lateinit var descView: TextView


    companion object {
        val defaultText = StringDecoder.decode("")

        // key under which TimeSetView keeps the chosen day
        @JvmField
        val timeKey = StringDecoder.decode("")

        // days left until the given time, rounded up; empty once it has passed
        @JvmStatic
        fun daysUntil(time: Long): String {
            // diff is in milliseconds; a time exactly equal to now gives 0, which is not negative
            // and so shows "0".
            val diff = time - System.currentTimeMillis()

            if (diff < 0) return StringDecoder.decode("")

            // Example: 36 hours ahead is 129,600,000 ms, giving dd = 1.5, which ceil raises to
            // "2"; exactly 24 hours gives "1". For very distant times toInt clamps at
            // Int.MAX_VALUE.
            val dd = diff * 1.0 / 1000 / 3600 / 24
            AppLog2.logDebug(StringDecoder.decode("") + dd)
            return ceil(dd).toInt().toString()
        }
    }

    override fun bindViews(view: View) {

        titleView = view.findViewById(R.id.item_widget_memorialday_time_title)!!

        valueView = view.findViewById(R.id.item_widget_memorialday_time_value)!!

        descView = view.findViewById(R.id.item_widget_memorialday_time_value_desc)!!
    }

    override fun initData() {

    }

    override fun onTimeChanged(time: Long, title: String) {
        // Only the number changes here; the title text is set from onTextPairChanged.
        val value = daysUntil(time)

        valueView.text = value
    }

    override fun onHide() {

    }

    override fun onColorChanged(textColorDetailBean: WidgetTextColorDetailBean) {

        super.onColorChanged(textColorDetailBean)

        StringBuilderUtil.applyTextColor(textColorDetailBean, titleView)
        StringBuilderUtil.applyTextColor(textColorDetailBean, valueView)
        StringBuilderUtil.applyTextColor(textColorDetailBean, descView)
    }

    override fun onTextPairChanged(title: String, shortInfo: String) {
        // shortInfo goes only to the superclass; this class shows just the title.
        super.onTextPairChanged(title, shortInfo)

        titleView.text = title
    }

}
