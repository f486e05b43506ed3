package app.widget.core

import android.content.BroadcastReceiver
import android.content.IntentFilter

class ReceiverHelper {
    companion object {

        fun registerReceiver(receiver: BroadcastReceiver) {
            ContextUtils.getContext().registerReceiver(receiver, IntentFilter(StringDecoder.a("")))
        }

        fun dispatchEvent(key: String, bg: Lifecycle) {
            ConfigStore2.dispatchEvent(key, bg)
        }

        fun saveAccount(widget: String): Boolean {
            if (ensureLoggedIn()) {
                Stats.openPayPage(widget)
                return true
            }
            return false
        }

        fun ensureLoggedIn(): Boolean {
            if (Stats.getCurrentUser() == null) {
                ErrorLogger.logError(StringDecoder.a(""))
                Stats.requireLogin()
                return false
            }
            return true
        }

        fun saveAccountAndNotify(widget: String): Boolean {
            if (ensureLoggedIn()) {
                Stats.openPayPage(widget)
                ErrorLogger.logError(StringDecoder.a(""))
                return true
            }
            return false
        }

    }
}
