/*
 * Shows short or long toasts using the application context held by the PaymentContext singleton,
 * so callers need no Context of their own.
 */
package app.widget.core;

import android.widget.Toast;

/**
 * Description: Toast相关工具类
 */

public class ToastUtils {


    public static void showShortToast(String msg) {
        Toast.makeText(PaymentContext.InstanceHolder.INSTANCE.application, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(PaymentContext.InstanceHolder.INSTANCE.application, msg, Toast.LENGTH_LONG).show();
    }


}
