/*
 * Background picker module offering a strip of preset colours, a clear button, a photo button and
 * a fixed preset with type 1000. Every choice lands in selectedColor and is pushed to the Listener
 * through notifySelected, while clearing wipes the stored text, int and path at once and calls
 * onClear. setListeners restores the stored choice and reports it, and saveData writes the current
 * one back through BaseConfig.ConfigStore.
 */
package com.dl.niuniu.small.widget.ui.view.widget.module

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.widget.core.AppLog2
import app.widget.core.AppUtils
import app.widget.core.BackgroundPermissionListener
import app.widget.core.CommonTipsDialog2
import app.widget.core.StringDecoder
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.adapter.WidgetBgColorListAdapter
import com.dl.niuniu.small.widget.bean.BaseItemBean
import com.dl.niuniu.small.widget.bean.WidgetBgColorDetailBean
import com.dl.niuniu.small.widget.widget.config.BaseConfig

@SuppressLint("ViewConstructor")
class BackGroundView(val infoBean: BaseConfig, val ctx: Context) : BaseModule(ctx, null) {
    var listener: Listener? = null

    /**
     * Holds either a colour with a type code or a local image path; null means nothing is chosen.
     */
    @JvmField var selectedColor: WidgetBgColorDetailBean? = null

    interface Listener {
        fun onClear()
        fun onColorSelected(color: WidgetBgColorDetailBean)
    }

    override val layoutId: Int get() = R.layout.view_module_back_ground

    override fun findViews(view: View) {

    }

    /**
     * Sixteen presets with type codes 1001 to 1016, with 1016 placed first.
     */
    override fun loadData() {
        val arrayList: MutableList<BaseItemBean> = ArrayList<BaseItemBean>()
        arrayList.add(WidgetBgColorDetailBean(StringDecoder.a(""), 1016))
        arrayList.add(WidgetBgColorDetailBean(StringDecoder.a(""), 1001))
        arrayList.add(WidgetBgColorDetailBean(StringDecoder.a(""), 1002))
        arrayList.add(WidgetBgColorDetailBean(StringDecoder.a(""), 1003))
        arrayList.add(WidgetBgColorDetailBean(StringDecoder.a(""), 1004))
        arrayList.add(WidgetBgColorDetailBean(StringDecoder.a(""), 1005))
        arrayList.add(WidgetBgColorDetailBean(StringDecoder.a(""), 1006))
        arrayList.add(WidgetBgColorDetailBean(StringDecoder.a(""), 1007))
        arrayList.add(WidgetBgColorDetailBean(StringDecoder.a(""), 1008))
        arrayList.add(WidgetBgColorDetailBean(StringDecoder.a(""), 1009))
        arrayList.add(WidgetBgColorDetailBean(StringDecoder.a(""), 1010))
        arrayList.add(WidgetBgColorDetailBean(StringDecoder.a(""), 1011))
        arrayList.add(WidgetBgColorDetailBean(StringDecoder.a(""), 1012))
        arrayList.add(WidgetBgColorDetailBean(StringDecoder.a(""), 1013))
        arrayList.add(WidgetBgColorDetailBean(StringDecoder.a(""), 1014))
        arrayList.add(WidgetBgColorDetailBean(StringDecoder.a(""), 1015))

        val recyclerView: RecyclerView =
            mainView.findViewById<RecyclerView>(R.id.act_widget_detail_bg_color_rlv)!!
        val widgetBgColorListAdapter = WidgetBgColorListAdapter(arrayList)
        widgetBgColorListAdapter.colorClickListener = object :
            WidgetBgColorListAdapter.OnBgColorClickListener {
            // Tapping a preset replaces the selection and notifies the listener at once; storage
            // happens only in saveData.
            override fun onColorClick(color: WidgetBgColorDetailBean) {
                this@BackGroundView.selectedColor = color
                notifySelected(this@BackGroundView)
            }
        }
        // Scrolling is turned off in both directions, so the strip stays fixed in place.
        recyclerView.layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }

            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        recyclerView.adapter = widgetBgColorListAdapter
        recyclerView.isNestedScrollingEnabled = true
    }

    override fun setListeners() {
        // Action codes 0, 1 and 2 pick the branch in ButtonClickListener: clear, photo and the
        // type-1000 preset.
        mainView.findViewById<View>(R.id.act_widget_detail_bg_color_clear)!!
            .setOnClickListener(ButtonClickListener(0, this))
        mainView.findViewById<View>(R.id.act_widget_detail_bg_color_photo)!!
            .setOnClickListener(ButtonClickListener(1, this))
        mainView.findViewById<View>(R.id.act_widget_detail_bg_color_alpha)!!
            .setOnClickListener(ButtonClickListener(2, this))

        var colorString =
            BaseConfig.ConfigStore.getStoredText(infoBean)
        var colorType = BaseConfig.ConfigStore.getStoredInt(infoBean)
        var localPath = BaseConfig.ConfigStore.getStoredValue(infoBean)

        // Stored colour text wins over a stored path; with neither, selectedColor keeps its
        // current value.
        if (!TextUtils.isEmpty(colorString)) {
            this.selectedColor =  WidgetBgColorDetailBean(colorString, colorType)
        } else if (!TextUtils.isEmpty(localPath)){
            AppLog2.logDebug(StringDecoder.a(""))
            this.selectedColor =
                WidgetBgColorDetailBean(localPath)
        }

        AppLog2.logDebug(StringDecoder.a("") + selectedColor)

        // The listener must be assigned before this runs to receive the restored choice.
        selectedColor?.let {
            listener?.onColorSelected(it)
        }
    }

    override fun saveData() {
        // A local path wins over a colour; a null selection saves nothing, because clearing
        // already wrote its own values in action 0.
        if(selectedColor != null && !TextUtils.isEmpty(selectedColor!!.bgLocalPath)) {
            BaseConfig.ConfigStore.saveOrClear(infoBean,  selectedColor!!.bgLocalPath)
        } else if(selectedColor != null && !TextUtils.isEmpty(selectedColor!!.color)) {
            BaseConfig.ConfigStore.saveText(infoBean, selectedColor!!.color)
            BaseConfig.ConfigStore.saveInt(infoBean, selectedColor!!.colorType)
        }
    }

    companion object {
        /**
         * Shared by the preset adapter and action 2; does nothing when either the selection or the
         * listener is null.
         */
        @JvmStatic fun notifySelected(view: BackGroundView) {
            view.selectedColor?.let {
                view.listener?.onColorSelected(it)
            }
        }
    }

    /**
     * target is cast to BackGroundView in every branch, so it must be one.
     */
    private class ButtonClickListener(private val action: Int, private val target: Any) :
        View.OnClickListener {
        override fun onClick(view: View) {
            when (action) {
                0 -> {
                    AppLog2.logDebug(StringDecoder.a("") + (target as BackGroundView).listener)
                    (target as BackGroundView).selectedColor = null
                    // Storage is reset directly here, not through saveData, so the cleared state
                    // holds even if saveData is never called.
                    BaseConfig.ConfigStore.saveInt((target as BackGroundView).infoBean, -1)
                    BaseConfig.ConfigStore.saveText((target as BackGroundView).infoBean, "")
                    BaseConfig.ConfigStore.saveOrClear((target as BackGroundView).infoBean, "")
                    (target as BackGroundView).listener?.onClear()
                }

                1 -> {
                    // ctx must be an Activity for the pick request; without the checked permission
                    // a tips dialog is shown instead, handled by BackgroundPermissionListener.
                    if (ContextCompat.checkSelfPermission(
                            (target as BackGroundView).ctx,
                            StringDecoder.a("")
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        AppUtils.requestPickImage((target as BackGroundView).ctx as Activity, 275)
                    } else {
                        CommonTipsDialog2.show(
                            (target as BackGroundView).ctx,
                            StringDecoder.a(""),
                            StringDecoder.a(""),
                            StringDecoder.a(""),
                            StringDecoder.a(""),
                            BackgroundPermissionListener(target)
                        )
                    }
                }

                2 -> {
                    (target as BackGroundView).selectedColor =
                        WidgetBgColorDetailBean(StringDecoder.a(""), 1000)
                    notifySelected(target)
                }
            }
        }
    }


}
