/*
 * Routes numbered events from the payment module. Events 1 to 3 each open a WebViewActivity with
 * their own decoded pair of strings. Every other number goes to MobclickAgent under one decoded
 * event id, with the number as its value.
 */
package app.widget.core;

import android.app.Application;

import com.dl.common.ui.act.WebViewActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * The payment config's event listener. The login and VIP pages send 1 and 2 (user agreement,
 * privacy policy) and 3 (VIP service agreement) when their links are clicked: those open in the
 * web page. Leaving the pay page (4), coming back from the pay app at once (5) and closing the
 * guide (6) are counted in the app's analytics.
 */
public final class PaymentEventListener implements ProgressListener {
    public final Application application;

    public PaymentEventListener(Application application) {
        this.application = application;
    }

    @Override
    public void onProgress(int event) {
        switch (event) {
            case 1:
                // The page is started from the application context, not from an activity.
                WebViewActivity.start(application, StringDecoder.decode(""), StringDecoder.decode(""));
                break;
            case 2:
                WebViewActivity.start(application, StringDecoder.decode(""), StringDecoder.decode(""));
                break;
            case 3:
                WebViewActivity.start(application, StringDecoder.decode(""), StringDecoder.decode(""));
                break;
            default:
                // The number is sent as the value, so event 5 is logged as the string "5". Every
                // unlisted number, not only 4 to 6, ends up in this branch.
                MobclickAgent.onEvent(application, StringDecoder.decode(""), String.valueOf(event));
                break;
        }
    }
}
