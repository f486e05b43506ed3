/*
 * Displays a title and a description whose text arrives through onTextPairChanged. Each pair is
 * matched against one of two companion keys. initData does nothing, so both views keep their
 * layout text until a matching pair comes in.
 */
package com.dl.niuniu.small.widget.widget.view

import app.widget.core.StringDecoder

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.ui.view.widget.BaseWidget
import com.dl.niuniu.small.widget.widget.config.ZhanPaiConfig

@SuppressLint("ViewConstructor")
class ZhanPaiWidget(val ctx: Context, mInfoBean: ZhanPaiConfig) :
    BaseWidget(ctx, mInfoBean) {

    override fun initListeners() {

    }

    override fun getLayoutId(): Int {
        return R.layout.item_widget_zhanpai_detail
    }

    private lateinit var titleView: TextView
    private lateinit var descView: TextView

    override fun bindViews(v: View) {
        titleView = v.findViewById(R.id.item_widget_list_zhanpai_title)!!
        descView = v.findViewById(R.id.item_widget_list_zhanpai_desc)!!
    }

    /**
     * Keys matching neither titleKey nor descKey are ignored. The when stops at its first match,
     * so a key equal to both would update only the title.
     */
    override fun onTextPairChanged(text: String, key: String) {
        super.onTextPairChanged(text, key)
        when {
            TextUtils.equals(key, titleKey) -> {
                titleView.text = text
            }
            TextUtils.equals(key, descKey) -> {
                descView.text = text
            }
        }

    }

    override fun initData() {

    }

    /**
     * Shared by every instance and computed once, when the companion object is first used.
     */
    companion object {
        val titleKey = StringDecoder.decode("")
        val descKey = StringDecoder.decode("")
    }

}
