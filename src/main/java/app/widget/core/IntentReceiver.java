/*
 * Only logs: a null intent is ignored, otherwise the action is appended to the text from
 * StringDecoder and written through AppLog2.
 */
package app.widget.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the payment module's message broadcast and notes it in the log.
 */
public final class IntentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            AppLog2.log(StringDecoder.decode("") + intent.getAction());
        }
    }
}
