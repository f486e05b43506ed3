/*
 * Sends register and purchase events to the AppLog game helpers and keeps the device OAID once it
 * arrives. enabled gates both report methods and starts false.
 */
package app.widget.core;

import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IOaidObserver;
import com.bytedance.applog.game.GameReportHelper;
import com.sdk.globals.payment.bean.UserInfo;

public class ConversionReporter {
    public static boolean debugMode = false;

    public static String oaid;

    public static String cachedValue;

    public static boolean enabled = false;

    public static void onOaidReceived(IOaidObserver.Oaid oaidData) {
        if (oaidData != null) {
            ConversionReporter.oaid = oaidData.id;
            // Only a non-empty OAID is stored, and only when nothing is stored yet, so the first
            // saved value is kept.
            if (!TextUtils.isEmpty(ConversionReporter.oaid)) {
                String savedOaid = AppHelper.getStringPref(StringDecoder.decode(""), null);
                if (TextUtils.isEmpty(savedOaid)) {
                    AppHelper.putStringPref(StringDecoder.decode(""), ConversionReporter.oaid);
                }
            }
            // throw null raises a NullPointerException here when the config holder or its callback
            // is missing.
            if (ConfigHolder.getInstance() == null) {
                throw null;
            }
            if (ConfigHolder.instance.callback == null) {
                throw null;
            }
        }
        // Runs even when oaidData is null, logging whatever oaid was stored before.
        AppLog2.logErrorChunked(StringDecoder.decode(""), StringDecoder.decode("") + ConversionReporter.oaid);
    }

    public static void reportRegister() {
        if (!enabled)
            return;

        GameReportHelper.onEventRegister(StringDecoder.decode(""), true);
        AppLog2.logErrorChunked(StringDecoder.decode(""), StringDecoder.decode(""));
        UserInfo info = PaymentFlowKt.getCurrentUser();
        // The user id goes to AppLog only when a current user exists.
        if (info != null) {
            AppLog.setUserUniqueID(info.getUserId());
        }
    }

    public static void reportPurchase(String paymentChannel, String amount) {
        if (!enabled)
            return;

        // The amount is parsed as a float and truncated, so "12.9" is sent as 12; a non-numeric
        // amount throws NumberFormatException.
        GameReportHelper.onEventPurchase(StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""), 1, paymentChannel,
                StringDecoder.decode(""), true,
                (int) Float.parseFloat(amount));
        AppLog2.logErrorChunked(StringDecoder.decode(""), StringDecoder.decode("") + (int) Float.parseFloat(amount) + StringDecoder.decode("") + paymentChannel);
    }
}
