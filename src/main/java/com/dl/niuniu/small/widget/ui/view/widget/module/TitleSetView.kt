/*
 * Edits one text field of a widget's config, the one keyed by markId, under a fixed caption. All
 * setup happens in setListeners. It binds the caption and the field and attaches a watcher that
 * forwards each trimmed edit with markId. It then fills the field with the stored text or
 * defaultText, and saveData writes the trimmed text back under markId.
 */
package com.dl.niuniu.small.widget.ui.view.widget.module

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dl.niuniu.small.R
import com.dl.niuniu.small.widget.widget.config.BaseConfig

@SuppressLint("ViewConstructor")
class TitleSetView(
    val infoBean: BaseConfig,
    val title: String,
    val defaultText: String,
    val markId: String,
    context: Context
) : BaseModule(context, null) {

    override val layoutId: Int
        get() = R.layout.view_module_text_set

    override fun findViews(view: View) {
    }

    override fun setListeners() {
        // editText is first assigned here, so saveData depends on setListeners having already run.
        val titleTv = mainView.findViewById<TextView>(R.id.act_widget_detail_text_title)!!
        editText = mainView.findViewById(R.id.act_widget_detail_text_et)!!
        titleTv.text = title
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (listener != null) {
                    listener!!.onTitleChanged(s?.toString()!!.trim(), markId)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        titleTv.text = title
        // This is set after the watcher is attached, so a listener that is already set gets the
        // initial text through onTitleChanged.
        editText.setText(BaseConfig.ConfigStore.getStoredTextWithKey(infoBean, markId, defaultText))
    }

    override fun loadData() {
    }

    override fun saveData() {
        BaseConfig.ConfigStore.saveTextWithKey(
            infoBean,
            editText.text.toString().trim(),
            markId
        )
    }

    var listener: TitleListener? = null

    fun interface TitleListener {
        fun onTitleChanged(title: String, markId: String)
    }

    lateinit var editText: EditText

}
