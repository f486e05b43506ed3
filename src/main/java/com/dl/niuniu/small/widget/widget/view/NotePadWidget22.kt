/*
 * Note pad widget view that finds a title and a content TextView in its layout, recolors both when
 * the text color changes, and shows new text only in the content view. The lateinit views are
 * assigned in bindViews, so that must run before the color or text callbacks, or they throw
 * UninitializedPropertyAccessException.
 */
package com.dl.niuniu.small.widget.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import app.widget.core.StringBuilderUtil
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.bean.WidgetTextColorDetailBean
import com.dl.niuniu.small.widget.ui.view.widget.BaseWidget
import com.dl.niuniu.small.widget.widget.config.NotePadConfig

@SuppressLint("ViewConstructor")
class NotePadWidget22(val ctx: Context, val mInfoBean: NotePadConfig) : BaseWidget(ctx, mInfoBean) {
    lateinit var titleView: TextView
    lateinit var contentView: TextView

    override fun bindViews(view: View) {
        titleView = view.findViewById(R.id.item_widget_note_pad_title)!!
        contentView = view.findViewById(R.id.item_widget_note_pad_content)!!
    }

    override fun onColorChanged(bean: WidgetTextColorDetailBean) {
        super.onColorChanged(bean)
        StringBuilderUtil.applyTextColor(bean, titleView)
        StringBuilderUtil.applyTextColor(bean, contentView)
    }

    override fun onTextPairChanged(text: String, colorHex: String) {
        super.onTextPairChanged(text, colorHex)
        // colorHex is only handed to the base class here, and this method leaves the title
        // untouched.
        contentView.text = text
    }

    override fun initListeners() {

    }

    override fun initData() {
    }

    override fun getLayoutId(): Int = R.layout.item_widget_note_pad22

    override val defaultBg: Int get() {
        return R.mipmap.note_pad22_root_bg
    }
}
