/*
 * Process-wide holder of payment state, shared through one lazily created instance. It holds the
 * config, callback, result handler, application, WeChat API handle, user and last pay time. The
 * fields are public and unsynchronized, and the handler posts to the main thread.
 */
package app.widget.core;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.sdk.globals.payment.bean.PaymentConfig;
import com.sdk.globals.payment.bean.UserInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class PaymentContext {

    public PaymentConfig config = null;
    public PayCallback payCallback;

    public BaseAdConfig payResultHandler;

    public Application application;
    public IWXAPI wxApi;
    public UserInfo userInfo;
    public long lastPayTime;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean reviewMode;

    public static boolean isReviewMode() {
        return InstanceHolder.INSTANCE.reviewMode;
    }

    /**
     * The nested holder class defers creating INSTANCE until it is first accessed, for example by
     * isReviewMode.
     */
    public static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        public static final PaymentContext INSTANCE = new PaymentContext();
    }

}
