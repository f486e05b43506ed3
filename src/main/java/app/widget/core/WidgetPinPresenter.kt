/*
 * Presenter for pinning a widget to the home screen on API 26 and above. It holds the BaseConfig
 * being added and asks AppWidgetManager to pin the provider class for the config's type. It
 * listens for the result on a broadcast whose action is the config's sessionId. Success saves a
 * WidgetEvent, shows the widget, finishes the activity and starts the launcher activity. A failed
 * or unsupported request goes to finishActivity. config must be set before requestPinWidget, which
 * dereferences it with !!.
 */
package app.widget.core

import android.app.Application
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle

import androidx.annotation.RequiresApi

import com.dl.common.ui.act.WebViewActivity
import com.dl.niuniu.small.widget.bean.WidgetEvent
import com.dl.niuniu.small.widget.widget.config.BaseConfig

class WidgetPinPresenter(view: ConfigCallback?) : BasePresenter<ConfigCallback?>(view) {

    var config: BaseConfig? = null
    var firstLaunch = true
    var appWidgetId = -1
    var lastStatus = -1
    /**
     * When true, finishActivity asks for confirmation in a dialog before finishing; when false it
     * finishes at once.
     */
    var finishOnCancel = true

    // Returns 0, 1 or 2 from the config's state and its stored unlock flag
    fun checkState(config: BaseConfig): Int {
        // A required paywall returns 0 whatever the config state.
        if (AdConfig.isPaywallRequired()) return 0
        if (config.state == 1) return 1
        // State 2 gives 2 only when ads are not blocked and the stored flag for this config id is
        // false. For example, with ads allowed and the flag unset the result is 2, while a stored
        // true gives 0.
        if (config.state == 2) {
            val okState =
                if (AdConfig.isAdBlocked()) true else AppHelper.getBooleanPref(StringDecoder.a("") + config.id, false)
            if (!okState) {
                return 2
            }
        }
        return 0
    }

    @RequiresApi(26)
    fun requestPinWidget() {
        val pinManager = PinWidgetManager()
        pinManager.callback = object : PinWidgetManager.PinCallback {
            override fun onSuccess(success: Int) {
                val event = WidgetEvent.create(config, success)
                finishWithEvent(event, false)
            }

            override fun onFail() {
                finishActivity()
            }
        }
        val application: Application = AppInitializer.Holder.INSTANCE.application
        val instance = AppWidgetManager.getInstance(application)
        // Launchers without pin support go straight to the failure callback.
        if (!instance.isRequestPinAppWidgetSupported) {
            pinManager.callback?.onFail()
        } else {
            pinManager.config = config
            val type: Int = config!!.type
            val componentName = ComponentName(application, pinManager.getProviderClass(type))
            // The callback intent uses the sessionId as its action and is limited to this package,
            // so the receiver registered below on the same action receives it.
            val intent = Intent(config!!.sessionId).setPackage(application.packageName)
            // FLAG_MUTABLE lets the system fill extras into the callback intent when the pin
            // completes.
            val pi = PendingIntent.getBroadcast(application, 0, intent, PendingIntent.FLAG_MUTABLE)
            AppLog2.logWarnTagged(
                PinWidgetManager.TAG,
                StringDecoder.a("") + config
            )
            val filter = IntentFilter()
            filter.addAction(config!!.sessionId)
            pinManager.pinReceiver = pinManager.PinResultReceiver()
            // From API 33 the receiver is registered as not exported, so broadcasts from other
            // apps cannot reach it.
            if (Build.VERSION.SDK_INT >= 33) {
                application.registerReceiver(pinManager.pinReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                application.registerReceiver(pinManager.pinReceiver, filter)
            }
            AppLog2.logWarnTagged(
                PinWidgetManager.TAG,
                StringDecoder.a("") + config
            )
            // The receiver is registered before this call, so the result broadcast cannot arrive
            // before anything listens for it. A false return is treated as a failure right away.
            val result = instance.requestPinAppWidget(componentName, Bundle(), pi)
            if (!result) {
                pinManager.callback?.onFail()
            }
            // On emulators a TargetRunner holding the pin manager is also posted to run after 1000
            // ms.
            if (DeviceUtil.isEmulator()) {
                AppInitializer.Holder.INSTANCE.mainHandler.postDelayed(TargetRunner(pinManager), 1000)
            }
        }
    }

    // Where a widget cannot be pinned, the page on adding it from the launcher opens
    fun showAddGuide() {
        WebViewActivity.start(handler?.getActivity(), PinWidgetManager.getRomName(), StringDecoder.a(""))
    }

    fun finishWithEvent(event: WidgetEvent, error: Boolean) {
        // The event is saved before the widget is shown and the activity is finished. The error
        // flag only adds a warning log.
        WidgetEventStore.getInstance().saveEvent(event)
        BaseWidgetProvider.showWidget(event, StringDecoder.a(""))
        handler?.getActivity()?.finish()
        if (error) ErrorLogger.logWarning(StringDecoder.a(""))
        AppUtils.startLauncherActivity()
    }

    fun finishActivity() {
        // Both branches finish the activity only if a handler is attached. In the dialog branch,
        // finishing waits for the user to confirm.
        if (finishOnCancel) {
            DialogHelper.showDialog(
                if (null != handler) handler!!.getActivity() else null,
                object : DialogCallback {
                    override fun onConfirm() {
                        handler?.getActivity()?.finish()
                    }
                }
            )
        } else {
            handler?.getActivity()?.finish()
        }
    }
}
