/*
 * Shows a screen whose title is set from a decoded string, whose title bar icon closes it, and
 * whose tip text is trimmed and underlined. IconMakePresenter is created through the base class
 * hook with this activity as its IconMakeView. Views are found through viewCache by way of
 * getView, and the casts in initData and prepareViews throw if an id is missing from
 * activity_icon_make.
 */
package com.dl.niuniu.small.widget.ui.act

import app.widget.core.BasePresenter
import app.widget.core.IconMakePresenter
import app.widget.core.IconMakeView
import app.widget.core.StringDecoder

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import com.dl.common.base.BaseActivity
import com.dl.niuniu.small.R

class IconMakeActivity : BaseActivity(), IconMakeView, View.OnClickListener {
    
    override fun createPresenter(): BasePresenter<*> {
        return IconMakePresenter(this)
    }

    /**
     * 缓存view，加快查找速度
     */
    private val viewCache: MutableMap<Int, View?> = HashMap()

    /**
     * 代替findViewById()
     */
    fun getView(viewId: Int): View? {
        // A null lookup is stored, but a null read counts as a miss, so ids that are missing are
        // searched again on every call.
        var view: View? = viewCache[viewId]
        if (view == null) {
            view = findViewById<View>(viewId)
            viewCache[viewId] = view
        }
        return view
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_icon_make
    }

    override fun initViews() {
        getView(R.id.view_common_title_bar_iv)!!.setOnClickListener(this)
    }

    override fun initData() {
        val view = getView(R.id.view_common_title_bar_tv) as TextView
        view.text = StringDecoder.decode("")
    }

    override fun prepareViews() {
        val viewById = getView(R.id.act_icon_custom_icon_add_fail_tip) as TextView
        val mString = "${viewById.text}"
        // Kotlin's trim removes surrounding whitespace, so the underline covers only the visible
        // text: "  Retry " becomes an underlined "Retry".
        val mResult = mString.trim()
        val ssb = SpannableString(mResult)
        ssb.setSpan(UnderlineSpan(), 0, mResult.length, 0)
        val viewById2 = getView(R.id.act_icon_custom_icon_add_fail_tip) as TextView
        viewById2.text = ssb
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.view_common_title_bar_iv -> {
                finish()
            }
        }
    }
}
