/*
 * Static helpers that coordinate a pending payment. The callback and order id live in static
 * fields; onPaySucceeded and onPayFailed deliver a result and then clear both. Broadcasts scoped
 * to the app announce new orders or refreshes. A foreground listener, registered once, waits 1.5
 * seconds after the app returns and then toggles a tips dialog whose right button queries the
 * pending order. All of this state is process-wide, so only one pending order is tracked at a
 * time.
 */
package app.widget.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sdk.globals.payment.bean.CreateOrderParams;

import org.json.JSONException;
import org.json.JSONObject;

public class PayHelper {
    public static PayCallback payCallback;
    public static String pendingOrderId;
    public static Dialog dialog;
    public static final String sdkTag;
    public static boolean dialogEnabled;
    public static boolean listenerRegistered;


    static {
        SdkUtil.getSdkTag("");
        sdkTag = SdkUtil.getSdkTag("");
        SdkUtil.getSdkTag("");
        // Both flags start false: toggleDialog does nothing until dialogEnabled is set, and no
        // listener is registered yet.
        dialogEnabled = false;
        listenerRegistered = false;
    }


    public static void sendOrderBroadcast(CreateOrderParams params) {
        Context context = PaymentContext.InstanceHolder.INSTANCE.application;
        // The uid comes from stored preferences and is 0 when absent.
        int uid = PrefsStore.getInstance().getInt(SdkUtil.getSdkTag(""), 0);
        Intent intent = new Intent(SdkUtil.getSdkTag(""));
        intent.putExtra(SdkUtil.getSdkTag(""), params.getPackageName());
        intent.putExtra(SdkUtil.getSdkTag(""), uid);
        // setPackage limits delivery to receivers in this app's own package.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }


    /**
     * Registers a foreground listener once; when the app comes back to the foreground
     * the pending-order dialog is toggled after a short delay.
     */
    public static void registerActivityListener() {
        // The flag turns repeat calls into no-ops; nothing in this class resets it or removes the
        // listener.
        if (listenerRegistered) return;
        listenerRegistered = true;
        ForegroundTracker tracker = ForegroundTracker.getInstance(PaymentContext.InstanceHolder.INSTANCE.application);
        ForegroundTracker.Listener listener = new ForegroundTracker.Listener() {
            @Override
            public void onForeground(Activity activity) {
                DebugLogger.logError(SdkUtil.getSdkTag(""));
                // Foreground state is checked again after 1500 ms, so going back to the background
                // within that delay skips the toggle.
                PaymentContext.InstanceHolder.INSTANCE.handler.postDelayed(() -> {
                    if (ForegroundTracker.getInstance(PaymentContext.InstanceHolder.INSTANCE.application).inForeground){
                        toggleDialog(activity);
                    }
                }, 1500L);
            }

            @Override
            public void onBackground() {
                DebugLogger.logError(SdkUtil.getSdkTag(""));
            }
        };
        tracker.listeners.add(listener);
    }

    public static void sendRefreshBroadcast() {
        Context context = PaymentContext.InstanceHolder.INSTANCE.application;
        Intent intent = new Intent(SdkUtil.getSdkTag(""));
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void onPaySucceeded(String orderId) {
        // The callback is read first and must be set; the JSON holds the key only when couponJson
        // is non-empty, otherwise the result is "{}", and a JSONException yields an empty string.
        PayCallback callback = payCallback;
        String key = SdkUtil.getSdkTag("");
        String couponJson = SdkUtil.getSdkTag("");
        String result;
        try {
            JSONObject repJson = new JSONObject();
            if (!TextUtils.isEmpty(couponJson))
                repJson.put(key, couponJson);
            result = repJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            result = "";
        }
        callback.onSuccess(result, orderId);
        // Clearing both fields after delivery ends the pending order.
        payCallback = null;
        pendingOrderId = null;
    }

    public static void onPayFailed(String msg) {
        ToastUtils.showShortToast(SdkUtil.getSdkTag(""));
        // Reports the fixed code 300 to the pending callback, then clears the same state as
        // onPaySucceeded.
        payCallback.onFail(300, SdkUtil.getSdkTag(""));
        payCallback = null;
        pendingOrderId = null;
    }

    public static void queryOrder(String orderId, ApiCallback<?> callback) {
        // HostConfig.apiHost is used as a format string with the order id inserted to build the
        // query target.
        SubscriptionRegistry.SingletonHolder.instance.subscribe(String.format(HostConfig.apiHost, orderId), null, callback, null);
    }

    /**
     * Dismisses the current dialog if one exists, otherwise shows a new one.
     */
    public static void toggleDialog(Activity activity) {
        DebugLogger.logError(SdkUtil.getSdkTag("") + dialogEnabled);
        DebugLogger.logError(SdkUtil.getSdkTag("") + dialog);
        DebugLogger.logError(SdkUtil.getSdkTag("") + activity);
        // While disabled the call only logs.
        if (!dialogEnabled) return;

        CommonTipsDialog2 newDialog = null;
        // A shown dialog is dismissed, and because newDialog stays null the field is cleared, so
        // successive calls alternate between showing and dismissing.
        if (dialog != null) {
            dialog.dismiss();
        } else {
            newDialog = CommonTipsDialog2.show(activity, SdkUtil.getSdkTag(""),
                    SdkUtil.getSdkTag(""), SdkUtil.getSdkTag(""),
                    SdkUtil.getSdkTag(""), new CommonTipsDialog2.ButtonListener() {
                        @Override
                        public void onRightClick() {
                            // pendingOrderId and payCallback are read when the button is clicked,
                            // not when the dialog was shown.
                            queryOrder(pendingOrderId, new OrderQueryCallback(pendingOrderId, payCallback));
                        }

                        @Override
                        public void onLeftClick() {

                        }
                    });
        }
        dialog = newDialog;
    }

    public static void dismissDialog() {
        DebugLogger.logError(SdkUtil.getSdkTag(""));
        // Only a showing dialog is dismissed, but the field is cleared either way, so the next
        // toggleDialog shows a new one.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
