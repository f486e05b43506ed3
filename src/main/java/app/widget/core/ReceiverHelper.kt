/*
 * Static helpers that register and unregister broadcast receivers on the application context,
 * forward events to ConfigStore2, and gate the payment page behind a login check. Both saveAccount
 * and saveAccountAndNotify call ensureLoggedIn first. With no current user, it logs, prompts for
 * login and returns false, so the payment page is not opened.
 */
package app.widget.core

import android.content.BroadcastReceiver
import android.content.IntentFilter

class ReceiverHelper {
    companion object {

        fun registerReceiver(receiver: BroadcastReceiver) {
            // The filter holds a single action. The same receiver must later be passed to
            // unregisterReceiver, since both calls use the application context.
            AppInitializer.Holder.INSTANCE.getContext().registerReceiver(receiver, IntentFilter(StringDecoder.a("")))
        }

        fun unregisterReceiver(receiver: BroadcastReceiver) {
            AppInitializer.Holder.INSTANCE.getContext().unregisterReceiver(receiver)
        }

        fun dispatchEvent(key: String, bg: Lifecycle) {
            ConfigStore2.dispatchEvent(key, bg)
        }

        fun saveAccount(widget: String): Boolean {
            if (ensureLoggedIn()) {
                PaymentFlowKt.openPayPage(widget)
                return true
            }
            return false
        }

        fun isVipActive(): Boolean {
            // Any VIP type other than 0 counts as active.
            return PaymentFlowKt.getVipType() != 0
        }

        fun ensureLoggedIn(): Boolean {
            if (PaymentFlowKt.getCurrentUser() == null) {
                ErrorLogger.logError(StringDecoder.a(""))
                PaymentFlowKt.requireLogin()
                return false
            }
            return true
        }

        fun saveAccountAndNotify(widget: String): Boolean {
            if (ensureLoggedIn()) {
                PaymentFlowKt.openPayPage(widget)
                ErrorLogger.logError(StringDecoder.a(""))
                return true
            }
            return false
        }

    }
}
