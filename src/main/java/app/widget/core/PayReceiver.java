/*
 * Handles broadcasts: when the type extra matches one of three values and the tracker's
 * lastActiveTime is under two seconds, it reports progress step 5 to the configured event
 * listener, if there is one.
 */
package app.widget.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sdk.globals.payment.ui.PayActivity2;

public class PayReceiver extends BroadcastReceiver {

    public PayReceiver(PayActivity2 payActivity2) {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DebugLogger.writeLog(SdkUtil.getSdkTag("") + intent.getStringExtra(SdkUtil.getSdkTag("")));
        String type = intent.getStringExtra(SdkUtil.getSdkTag(""));
        if (TextUtils.equals(type, SdkUtil.getSdkTag(""))
                || TextUtils.equals(type, SdkUtil.getSdkTag(""))
                || TextUtils.equals(type, SdkUtil.getSdkTag(""))) {
            // Integer division truncates milliseconds to whole seconds: 1999 gives 1 and passes
            // the check below, while 2000 gives 2 and does not.
            long intervalSec = ForegroundTracker.getInstance(PaymentContext.InstanceHolder.INSTANCE.application).lastActiveTime / 1000;
            DebugLogger.writeLog(SdkUtil.getSdkTag("") + intervalSec);
            if (intervalSec < 2) {
                ProgressListener progressListener = PaymentContext.InstanceHolder.INSTANCE.config.getEventListener();
                // Without a configured listener the event is dropped.
                if (progressListener != null) {
                    progressListener.onProgress(5);
                }
            }
        }
    }
}
