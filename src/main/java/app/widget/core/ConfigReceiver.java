/*
 * Handles an incoming broadcast by recording a one-off event, guarded by a stored boolean flag,
 * and then checks that the shared list instance exists. While the flag is false it is set, a log
 * line is written, and, if the feature flag is on, a value is reported to the TurboAgent monitor.
 */
package app.widget.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.kwai.monitor.log.TurboAgent;

import org.jetbrains.annotations.Nullable;

public final class ConfigReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(@Nullable Context context, @Nullable Intent intent) {
        if (intent != null) {
            ReceiverHelper.Companion companion = ReceiverHelper.Companion;
            try {
                // The flag is stored before anything is reported, so later broadcasts skip this
                // block even if reporting throws. Any exception is swallowed so the rest of
                // onReceive still runs.
                if (!AppHelper.getBoolean(StringDecoder.decode(""), false)) {
                    AppHelper.putBoolean(StringDecoder.decode(""), true);
                    AppLog2.log(StringDecoder.decode(""));
                    if (FeatureFlags.enabled) {
                        TurboAgent.onOrderSubmit(0.10000000149011612);
                    }
                }
            } catch (Exception e) {
            }
            SharedList sharedList = SharedList.getInstance();
            StringDecoder.decode("");
            // A missing shared instance makes the receiver fail with a NullPointerException.
            if (sharedList == null) {
                throw new NullPointerException();
            }
        }
    }
}
