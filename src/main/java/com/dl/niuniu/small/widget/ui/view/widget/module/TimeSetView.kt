/*
 * Lets the user edit a titled date entry for one slot of a widget, the slot named by markId, and
 * stores both parts under that key. findViews binds the title field, the button and the date
 * label, and it hooks a watcher that forwards each trimmed title edit. loadData restores the
 * stored title, or defaultText, along with the stored time. The button opens a date picker whose
 * result updates selectedTime, the label and the listener. saveData writes the title every time
 * but the time only once one is known, and every listener event carries markId so one listener can
 * tell instances apart.
 */
package com.dl.niuniu.small.widget.ui.view.widget.module

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.widget.core.AppHelper
import app.widget.core.DateFormats
import app.widget.core.DateSetListener
import app.widget.core.ActivityHolder
import app.widget.core.StringDecoder
import app.widget.core.TimePickerDateDialog
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.widget.config.BaseConfig
import java.util.Calendar
import java.util.Locale

@SuppressLint("ViewConstructor")
class TimeSetView(
    val infoBean: BaseConfig,
    val defaultText: String,
    val markId: String,
    context: Context
) : BaseModule(context, null) {
    override val layoutId: Int
        get() = R.layout.view_module_time_set

    override fun findViews(view: View) {
        titleEdit = view.findViewById(R.id.act_widget_timeset_title_et)!!
        timeButton = view.findViewById(R.id.act_widget_timeset_time_btn)!!
        timeText = view.findViewById(R.id.act_widget_timeset_time_tv)!!
        titleEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (listener != null) {
                    // Fires on every keystroke and also on the setText calls in loadData, so the
                    // listener hears the restored title as well.
                    listener!!.onTitleChanged(s?.toString()!!.trim(), markId)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun loadData() {
        val title = BaseConfig.ConfigStore.getStoredTextWithKey(infoBean, markId, "")
        // -1 is the sentinel for no stored time, checked below and again in saveData.
        selectedTime = BaseConfig.ConfigStore.getStoredLong(infoBean, markId)
        if (!TextUtils.isEmpty(title)) {
            titleEdit.setText(title)
        } else {
            titleEdit.setText(defaultText)
        }
        // Any other value, even 0, counts as a real time and is formatted and reported; only -1
        // leaves the label untouched and the listener uncalled.
        if (selectedTime != -1L) {
            timeText.text = DateFormats.dateFormat.format(selectedTime)
            if (listener != null) {
                listener!!.onTimeSelected(selectedTime, markId)
            }
        }
    }

    lateinit var titleEdit: EditText
    lateinit var timeButton: TextView
    lateinit var timeText: TextView
    var listener: TimeSetListener? = null
    var selectedTime: Long = -1
    var calendar: Calendar = Calendar.getInstance(Locale.CHINA)
    override fun saveData() {
        BaseConfig.ConfigStore.saveTextWithKey(
            infoBean,
            titleEdit.text.toString().trim(),
            markId
        )
        if (selectedTime != -1L) {
            // The key is sessionId, a fixed suffix, then markId, so each slot keeps its own time;
            // with no time chosen, the earlier stored value is left as it is.
            AppHelper.putLongPref(infoBean.sessionId + StringDecoder.decode("") + markId, selectedTime)
        }
    }

    override fun setListeners() {
        timeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The picker is built on the activity ActivityHolder reports as current, not on
                // this view's context.
                val activity: Activity = ActivityHolder.Holder.instance.current
                val dateListener = object : DateListener {
                    override fun onDateSelected(timeMillis: Long) {
                        selectedTime = timeMillis
                        timeText.text = DateFormats.dateFormat.format(timeMillis)
                        if (listener != null) {
                            listener!!.onTimeSelected(timeMillis, markId)
                        }
                    }
                }
                // The picker starts at today's date
                calendar = Calendar.getInstance(Locale.CHINA)
                TimePickerDateDialog(
                    this@TimeSetView,
                    activity,
                    dateListener,
                    activity,
                    DateSetListener(dateListener),
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]
                ).show()
            }
        })
    }

    interface TimeSetListener {
        fun onTitleChanged(title: String, markId: String)
        fun onTimeSelected(timeMillis: Long, markId: String)
    }

    fun interface DateListener {
        fun onDateSelected(timeMillis: Long)
    }
}
