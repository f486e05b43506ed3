/*
 * Opacity setting module: setListeners reads the stored alpha, wires a seek bar whose progress is
 * reported to an AlphaChangeListener as a fraction, then moves the bar to the stored value.
 * saveData later writes the last progress under a key built from the config's sessionId.
 */
package com.dl.niuniu.small.widget.ui.view.widget.module

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import app.widget.core.AppHelper
import app.widget.core.StringDecoder
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.widget.config.BaseConfig

@SuppressLint("ViewConstructor")
class AlphaView(val infoBean: BaseConfig, context: Context) : BaseModule(context, null) {

    private val mHandler: Handler = Handler(Looper.myLooper()!!)
    var listener: AlphaChangeListener? = null

    /**
     * -1 means there is no value yet, so saveData writes nothing until setListeners has run.
     */
    private var currentAlpha = -1
    override val layoutId: Int get() {
       return R.layout.view_widget_alpha_view
    }

    override fun findViews(view: View) {

    }

    override fun saveData() {
        if (currentAlpha != -1) {
            val config = infoBean
            AppHelper.putIntPref(config.sessionId + StringDecoder.a(""), currentAlpha)
        }
    }

    override fun loadData() {

    }

    override fun setListeners() {
        val sb: AppCompatSeekBar = mainView.findViewById<AppCompatSeekBar>(R.id.view_widget_alpha_pb)!!
        this.currentAlpha = BaseConfig.ConfigStore.getAlpha(this.infoBean)
        sb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Fires for user drags and for setProgress alike, since fromUser is ignored; progress
            // 75 is passed on as 0.75.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                this@AlphaView.currentAlpha = progress
                val listener = this@AlphaView.listener
                if (listener != null) {
                    listener.onAlphaChanged((progress * 1.0f) / 100)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}

        })
        // Called after the listener is set, so a stored value that differs from the bar's current
        // progress reaches any attached listener.
        sb.setProgress(this.currentAlpha);

    }

    interface AlphaChangeListener {
        fun onAlphaChanged(alpha: Float)
    }
}
