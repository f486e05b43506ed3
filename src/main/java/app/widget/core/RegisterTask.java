/*
 * Picks a device identifier, preferring the advertising ID and otherwise the Android
 * secure-settings ID. If one exists, the task subscribes a RegisterInfoBean request to a URL built
 * from the configured host and that identifier. Both identifiers are written to the debug log and
 * passed to the request callback.
 */
package app.widget.core;

import android.provider.Settings;
import android.text.TextUtils;

import com.sdk.globals.payment.bean.RegisterInfoBean;

public final class RegisterTask implements Runnable{
    @Override
    public void run() {
        // The shared payment context's result handler must be a KsAdConfig. A null handler stops
        // the task before any identifier is read.
        KsAdConfig ksAdConfig=(KsAdConfig) PaymentContext.InstanceHolder.INSTANCE.payResultHandler;
        if(ksAdConfig==null){
            throw new NullPointerException();
        }
        String oaid;
        if(TextUtils.isEmpty(ConversionReporter.oaid)){
            oaid="";
        }else {
            oaid=ConversionReporter.oaid;
            Preconditions.requireNonNullWithText(oaid, StringDecoder.decode(""));
        }
        String androidId= Settings.Secure.getString(PaymentContext.InstanceHolder.INSTANCE.application.getContentResolver(),StringDecoder.decode(""));
        DebugLogger.writeLog(StringDecoder.decode("")+oaid);
        DebugLogger.writeLog(StringDecoder.decode("")+androidId);
        String value;
        if(TextUtils.isEmpty(oaid)){
            value=androidId;
        }else {
            value=oaid;
        }
        // If neither identifier is available, only a log line is written and no request is made.
        if(TextUtils.isEmpty(value)){
            DebugLogger.writeLog(StringDecoder.decode(""));
        }else {
            String path;
            path= StringBuilderUtil.concat("",new StringBuilder(),value);
            String url = PaymentContext.InstanceHolder.INSTANCE.config.getCosHost() + path;
            RegisterRequestCallback callback = new RegisterRequestCallback(path,oaid,androidId);
            SubscriptionRegistry.SingletonHolder.instance.subscribe(url, null, callback, RegisterInfoBean.class, true);
        }
    }
}
