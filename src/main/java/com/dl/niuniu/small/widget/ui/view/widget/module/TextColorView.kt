/*
 * Offers a fixed row of text colors for a widget, reports the chosen color to a listener and saves
 * it as a string preference. loadData fills a horizontal RecyclerView that cannot scroll with 13
 * color beans. After the adapter is attached, it pushes the color held in the config store to the
 * listener. Taps on an item or on the clear button set selectedColor and notify the listener too.
 * saveData writes only when selectedColor is non-null, keyed by the config's sessionId plus a
 * suffix.
 */
package com.dl.niuniu.small.widget.ui.view.widget.module

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.widget.core.AppHelper
import app.widget.core.StringDecoder
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.adapter.WidgetTextColorListAdapter
import com.dl.niuniu.small.widget.bean.BaseItemBean
import com.dl.niuniu.small.widget.bean.WidgetTextColorDetailBean
import com.dl.niuniu.small.widget.widget.config.BaseConfig

@SuppressLint("ViewConstructor")
class TextColorView(val infoBean: BaseConfig, context: Context) :
    BaseModule(context, null) {
    fun interface ColorListener {
        fun onColorSelected(color: WidgetTextColorDetailBean)
    }

    /**
     * Must be set before loadData runs to receive the initial stored color, since that call is
     * made only once, there.
     */
    var listener: ColorListener? = null
    override val layoutId: Int
        get() = R.layout.view_module_text_color

    override fun findViews(view: View) {}
    override fun loadData() {
        val recyclerView =
            mainView.findViewById<RecyclerView>(R.id.act_widget_detail_text_color_rlv)!!
        val itemList: MutableList<BaseItemBean> = ArrayList()
        itemList.add(WidgetTextColorDetailBean(StringDecoder.decode("")))
        itemList.add(WidgetTextColorDetailBean(StringDecoder.decode("")))
        itemList.add(WidgetTextColorDetailBean(StringDecoder.decode("")))
        itemList.add(WidgetTextColorDetailBean(StringDecoder.decode("")))
        itemList.add(WidgetTextColorDetailBean(StringDecoder.decode("")))
        itemList.add(WidgetTextColorDetailBean(StringDecoder.decode("")))
        itemList.add(WidgetTextColorDetailBean(StringDecoder.decode("")))
        itemList.add(WidgetTextColorDetailBean(StringDecoder.decode("")))
        itemList.add(WidgetTextColorDetailBean(StringDecoder.decode("")))
        itemList.add(WidgetTextColorDetailBean(StringDecoder.decode("")))
        itemList.add(WidgetTextColorDetailBean(StringDecoder.decode("")))
        itemList.add(WidgetTextColorDetailBean(StringDecoder.decode("")))
        itemList.add(WidgetTextColorDetailBean(StringDecoder.decode("")))
        val adapter = WidgetTextColorListAdapter(itemList)
        // A tap both records the color for saveData and forwards it, so the preview and the value
        // that will be saved stay in step.
        adapter.colorClickListener = object : WidgetTextColorListAdapter.OnTextColorClickListener {
            override fun onColorClick(color: WidgetTextColorDetailBean) {
                selectedColor = color
                if (listener != null) {
                    listener!!.onColorSelected(color)
                }
            }
        }
        recyclerView.layoutManager =
            object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                // Returning false blocks horizontal scrolling, so items beyond the row's width
                // cannot be scrolled into view.
                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
        recyclerView.adapter = adapter
        // The stored color is sent to the listener but not put in selectedColor, so saveData
        // writes nothing unless the user then taps a color or clear.
        val storedColor = BaseConfig.ConfigStore.getTextColor(infoBean)
        if (listener != null) {
            listener!!.onColorSelected(WidgetTextColorDetailBean(storedColor))
        }
    }

    var selectedColor: WidgetTextColorDetailBean? = null
    override fun saveData() {
        if (selectedColor != null) {
            AppHelper.putStringPref(
                infoBean.sessionId + StringDecoder.decode(""),
                selectedColor!!.color
            )
        }
    }

    override fun setListeners() {
        mainView.findViewById<View>(R.id.act_widget_detail_text_color_clear)!!
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Clear resets to the config's own textColor and marks it selected, so the
                    // next saveData writes that default as the stored color.
                    selectedColor = WidgetTextColorDetailBean(infoBean.textColor)
                    if (listener != null) {
                        listener!!.onColorSelected(
                            selectedColor!!
                        )
                    }
                }
            })
    }
}
