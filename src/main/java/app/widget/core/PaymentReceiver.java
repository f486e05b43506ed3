/*
 * Broadcast receiver that runs after a payment. It takes the order number from the intent when it
 * is non-empty, otherwise a decoded default, and reports the purchase through ConversionReporter.
 * When FeatureFlags.enabled is set, it also reports the price to TurboAgent. When a stored boolean
 * preference is true, it initialises PriceShortcutRemover with the application.
 */
package app.widget.core;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.kwai.monitor.log.TurboAgent;

import org.jetbrains.annotations.Nullable;

public final class PaymentReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(@Nullable Context context, @Nullable Intent intent) {
        String out_trade_no = StringDecoder.decode("");
        StringDecoder.decode("");
        // A null intent or an empty extra keeps the default order number; trade_no is only
        // checked.
        if (intent != null) {
            String outTradeNoExtra = intent.getStringExtra(StringDecoder.decode(""));
            String trade_no = intent.getStringExtra(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(outTradeNoExtra)) {
                Preconditions.requireNonNull(outTradeNoExtra);
                out_trade_no = outTradeNoExtra;
            }
            if (!TextUtils.isEmpty(trade_no)) {
                Preconditions.requireNonNull(trade_no);
            }
        }

        ConversionReporter.reportPurchase(out_trade_no,
                StringDecoder.decode(""));
        String price = StringDecoder.decode("");
        if (FeatureFlags.enabled) {
            // price is parsed as a double, so it must be a decimal string or parseDouble throws
            // NumberFormatException.
            TurboAgent.onPay(Double.parseDouble(price));
        }
        if (AppHelper.getBooleanPref(StringDecoder.decode(""), false)) {
            Application app = AppInitializer.Holder.INSTANCE.application;
            Preconditions.requireNonNullWithText(app, StringDecoder.decode(""));
            PriceShortcutRemover.init(app);
        }
    }


}
