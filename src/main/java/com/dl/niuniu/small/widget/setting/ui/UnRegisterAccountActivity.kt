/*
 * Runs the account-unregister screen, where the action button stays inactive until a countdown
 * ends. initData registers a countdown with CountDownManager under id 100001, each tick writes the
 * remaining whole seconds onto the button, and onFinish calls setupConfirmButton to give the
 * button its text, listener and background. onDestroy cancels the same id, so the two literals
 * must change together. The companion's @JvmStatic functions take the activity as a parameter, so
 * code outside the class can show the confirm dialog or start the unregister upload.
 */
package com.dl.niuniu.small.widget.setting.ui

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import app.widget.core.AdSignal
import app.widget.core.BasePresenter
import app.widget.core.CommonTipsDialog2
import app.widget.core.CountDownBase
import app.widget.core.CountDownManager
import app.widget.core.PaymentContext
import app.widget.core.SessionStore
import app.widget.core.StringDecoder
import app.widget.core.UnRegisterListener
import app.widget.core.UnregisterClickListener
import app.widget.core.UnregisterConfirmListener
import app.widget.core.UploadCallback
import app.widget.core.AccountPresenter
import com.dl.common.base.BaseActivity
import com.dl.niuniu.small.R

class UnRegisterAccountActivity : BaseActivity(), AdSignal, View.OnClickListener {

    override fun getLayoutResId(): Int {
        return R.layout.activity_unregister
    }

    override fun initViews() {
        findViewById<View>(R.id.view_common_title_bar_iv).setOnClickListener(this)
    }

    override fun createPresenter(): BasePresenter<*>? {
        return AccountPresenter(this)
    }

    override fun initData() {
        val titleTv = findViewById<TextView>(R.id.view_common_title_bar_tv)
        titleTv.text = StringDecoder.decode("")

        // The first constructor argument is the id that onDestroy later cancels.
        CountDownManager.Holder.INSTANCE.start(object : CountDownBase(
            100001,
            10000,
            1000
        ) {
            @SuppressLint("")
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 7400 ms left shows as 7 and the last ticks below
                // 1000 ms show 0.
                findViewById<TextView>(R.id.act_unregister_btn).text =
                    StringDecoder.decode("") + millisUntilFinished / 1000 +
                            StringDecoder.decode("")
            }

            override fun onFinish() {
                // The labelled this is needed because a plain this inside the anonymous object
                // would be the CountDownBase rather than the activity.
                setupConfirmButton(this@UnRegisterAccountActivity)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown registered in initData, so onTick and onFinish are no longer driven
        // for this screen once it is destroyed.
        CountDownManager.Holder.INSTANCE.cancel(100001)
    }

    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            R.id.view_common_title_bar_iv -> finish()
        }
    }

    companion object {

        /**
         * Until this runs, no code in this class sets a click listener on the button, so clicks
         * during the countdown do nothing here.
         */
        internal fun setupConfirmButton(activity: UnRegisterAccountActivity) {
            activity.findViewById<TextView>(R.id.act_unregister_btn).text = StringDecoder.decode("")
            activity.findViewById<TextView>(R.id.act_unregister_btn).setOnClickListener(
                UnregisterClickListener(activity)
            )
            activity.findViewById<TextView>(R.id.act_unregister_btn).setBackgroundResource(
                R.drawable.shape_dialog_common_tips_right_bg
            )
        }

        @JvmStatic
        fun showConfirmDialog(activity: UnRegisterAccountActivity) {
            CommonTipsDialog2.show(
                activity,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                UnregisterConfirmListener(activity)
            )
        }

        @JvmStatic
        fun performUnregister(activity: UnRegisterAccountActivity) {
            val msg = StringDecoder.decode("")
            // The event is dispatched before the user check, so it fires whether or not the upload
            // is attempted.
            activity.dispatchEvent(msg, false)
            val callback: UploadCallback = UnRegisterListener(activity)
            val globalContext = PaymentContext.InstanceHolder.INSTANCE
            // A missing user goes to the same callback's onError, so UnRegisterListener handles
            // both the local failure and any outcome of the upload.
            if (globalContext.userInfo == null) {
                callback.onError(StringDecoder.decode(""))
            } else {
                SessionStore.upload(callback)
            }
        }
    }
}
