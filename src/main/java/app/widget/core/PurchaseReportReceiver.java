/*
 * On any broadcast, whatever its context and intent (both may be null), reports a purchase through
 * ConversionReporter with two fixed decoded strings.
 */
package app.widget.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.jetbrains.annotations.Nullable;

public final class PurchaseReportReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(@Nullable Context context, @Nullable Intent intent) {
        ConversionReporter.reportPurchase(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}
