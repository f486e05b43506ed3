/*
 * Starts WidgetHistoryAct with argument 4, then at once returns the int id from the launching
 * intent's extras in a RESULT_OK intent and finishes, so the screen closes during initViews.
 */
package com.dl.niuniu.small.widget.ui.act

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import app.widget.core.AppLog2
import app.widget.core.BasePresenter
import app.widget.core.HistoryLoadListener
import app.widget.core.ItemWrapper
import app.widget.core.StringDecoder
import com.dl.common.base.BaseActivity
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.bean.WidgetHistoryDataList

class WidgetHistoryAct44 : BaseActivity(), HistoryLoadListener {

    override fun getLayoutResId(): Int = R.layout.act_widget_history_config

    override fun initViews() {
        WidgetHistoryAct.launch(4)
        val extras = intent.extras
        var widgetId: Int = -1
        if (null != extras) {
            // A missing key yields INVALID_APPWIDGET_ID, while null extras leave the id at -1.
            widgetId = extras.getInt(StringDecoder.a(""), AppWidgetManager.INVALID_APPWIDGET_ID)
        }
        AppLog2.logDebug(StringDecoder.a("") + widgetId)
        val resultValue = Intent()
        resultValue.putExtra(StringDecoder.a(""), widgetId)
        // The result is set before finish so that the caller receives it.
        setResult(Activity.RESULT_OK, resultValue)
        finish()
    }

    override fun createPresenter(): BasePresenter<*>? {
        return ItemWrapper(this)
    }

    /**
     * Loaded history lists are ignored here.
     */
    override fun onHistoryLoaded(list: WidgetHistoryDataList) {
    }
}
