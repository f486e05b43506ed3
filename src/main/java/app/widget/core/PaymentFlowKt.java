/*
 * Static payment entry points that all read the shared PaymentContext singleton: user and VIP
 * lookup, opening the login or pay page, syncing user state, and starting a payment. startPay
 * resets the PayHelper statics, checks that the chosen pay way can run, builds a nonce, a PayTask
 * and CreateOrderParams, sends a broadcast inside the app's own package, and posts the order
 * request. The response goes to a ResponseCallback that wraps the PayRequest.
 */
package app.widget.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.sdk.globals.payment.bean.CreateOrderParams;
import com.sdk.globals.payment.bean.PaymentConfig;
import com.sdk.globals.payment.bean.TriggerPayParams;
import com.sdk.globals.payment.bean.UserInfo;
import com.sdk.globals.payment.ui.LoginActivity;
import com.sdk.globals.payment.ui.PayActivity2;

import java.security.SecureRandom;
import java.util.Random;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 支付流程整合，对外展示的接口
 */
public final class PaymentFlowKt {

    /**
     * 获取当前用户信息
     */
    @JvmStatic
    @Nullable
    public static final UserInfo getCurrentUser() {
        PaymentContext ins = PaymentContext.InstanceHolder.INSTANCE;
        return ins.userInfo;
    }


    /**
     * 获取vip状态
     **/
    @JvmStatic
    public static final int getVipType() {
        PaymentContext ins = PaymentContext.InstanceHolder.INSTANCE;
        UserInfo currentUser = ins.userInfo;
        // Returns 0 when either the user or its VIP info is null, and otherwise the VIP info's own
        // type.
        if (currentUser != null && currentUser.getVipInfo() != null) {
            UserInfo.VipInfo vipInfo = currentUser.getVipInfo();
            return vipInfo.getVipType();
        } else {
            return 0;
        }
    }


    /**
     * 如果当前应用没有得到任何用户信息，则调到登录页面
     **/
    @JvmStatic
    public static final void requireLogin() {
        // Does nothing once a user is known; only a null user starts LoginActivity, using the
        // application context.
        if (getCurrentUser() != null) {
            return;
        }
        PaymentContext ins = PaymentContext.InstanceHolder.INSTANCE;

        Context application = ins.application;
        LoginActivity.start(application);
    }

    /**
     * 同步用户信息
     */
    @JvmStatic
    public static final void syncUserInfo(@Nullable StatusCallback statusCallback) {
        PaymentContext ins = PaymentContext.InstanceHolder.INSTANCE;

        UserInfo userInfo = ins.userInfo;
        // With no user the callback only receives a message and no store is touched. A null
        // callback is allowed in both branches.
        if (userInfo == null) {
            if (statusCallback != null) {
                statusCallback.onMessage(StringDecoder.decode(""));
            }
            return;
        } else {
            // The session store is cleared before completion is reported, and ConfigStore2 is
            // reset only after onFinished returns.
            SessionStore.clear();

            // 通知完成
            if (statusCallback != null) {
                statusCallback.onFinished();
            }

            ConfigStore2.reset();

        }

    }

    // 打开页面，直接给url即可
    @JvmStatic
    public static final void openPayPage(@NotNull String url) {
        PaymentContext ins = PaymentContext.InstanceHolder.INSTANCE;
        Context application = ins.application;
        PayActivity2.launch(application, url);
    }


    // 业务侧可以调
    @JvmStatic
    public static final void startPay(@NotNull Activity activity, @NotNull TriggerPayParams triggerPayParams, @NotNull PayCallback payCallback) {
        String productId = triggerPayParams.getProductId();
        String price = triggerPayParams.getPrice();
        int payWay = triggerPayParams.getPayWay();
        String remark = triggerPayParams.getRemark();
        String from = triggerPayParams.getFrom();
        // Clears the order id, dialog and callback left from any earlier payment before this one
        // is checked.
        PayHelper.pendingOrderId = null;
        PayHelper.dialog = null;
        PayHelper.payCallback = null;
        // Pay way 1 needs isPackageAvailable and pay way 2 needs isAppInstalled; any other way
        // goes straight to order creation. A failed check disables the dialog flag and reports 305
        // to the caller.
        if (payWay == 1 && !CommonUtils.isPackageAvailable(PaymentContext.InstanceHolder.INSTANCE.application)) {
            PayHelper.dialogEnabled = false;
            payCallback.onFail(305, StringDecoder.decode(""));

        } else if (payWay != 2 || CommonUtils.isAppInstalled(PaymentContext.InstanceHolder.INSTANCE.application)) {

            /// 生成16位随机字符串
            StringBuilder sb = new StringBuilder();
            // Each of the 16 characters picks a class with nextInt(3): a digit from 0 to 9, or
            // nextInt(25) added to 65 or 97, giving codes 65 to 89 ('A' to 'Y') or 97 to 121 ('a'
            // to 'y'). The result serves as the order number and keys the OrderCallback.
            Random random = new SecureRandom();
            for (int i = 0; i < 16; i++) {
                int rand = random.nextInt(3);
                if (rand == 0) {
                    sb.append(random.nextInt(10));
                } else if (rand == 1) {
                    sb.append((char) (random.nextInt(25) + 65));
                } else if (rand == 2) {
                    sb.append((char) (random.nextInt(25) + 97));
                    continue;
                } else {
                    continue;
                }
            }
            String strNonce = sb.toString();
            OrderCallback orderCallback = new OrderCallback(strNonce, payCallback);
            /// 置支付状态
            PayHelper.dialogEnabled = true;
            String wayString = StringDecoder.decode(payWay == 1 ? "" : "");
            PayTask payTask = new PayTask(null, payWay, orderCallback, activity);
            ///  建立创建订单的参数
            CreateOrderParams createOrderParams = new CreateOrderParams();
            KsAdConfig cfg = (KsAdConfig) PaymentContext.InstanceHolder.INSTANCE.payResultHandler;

            // throw null raises a NullPointerException, so a null handler ends startPay before any
            // request is sent; the cast fails with ClassCastException if the handler is not a
            // KsAdConfig.
            if (cfg == null) {
                throw null;
            }
            String separator = StringDecoder.decode("");
            // The model string is normalized: an empty one falls back to a decoded default, one
            // over 10 characters keeps only its first 5, and the result is trimmed and lowercased;
            // e.g. "ABCDE FGHIJK" (12 chars) becomes "abcde".
            String brand = Build.MODEL;
            if (TextUtils.isEmpty(brand)) {
                brand = StringDecoder.decode("");
            } else if (brand.length() > 10) {
                brand = brand.substring(0, 5);
            }
            String trimmedBrand = brand.trim().toLowerCase();
            // An integer read from the shared prefs, 0 when the key is absent; it ends the
            // package-name string.
            int s = PrefsStore.getPrefs().getInt(StringDecoder.decode(""), 0);

            PaymentConfig paymentConfig = PaymentContext.InstanceHolder.INSTANCE.config;
            String channel = paymentConfig.getChannel();
            String signature = AppSignatureUtil.getSignature(PaymentContext.InstanceHolder.INSTANCE.application);

            createOrderParams.setAppId(paymentConfig.getAppId());
            createOrderParams.setOrderNo(strNonce);
            // The package name concatenates the stored app name, the channel (or a decoded default
            // when it is empty), the signature, from, the separator, the short brand and the prefs
            // integer, joined by decoded strings.
            StringBuilder stringBuilder = new StringBuilder();
            KsAdConfig cfg2 = (KsAdConfig) PaymentContext.InstanceHolder.INSTANCE.payResultHandler;
            if (cfg2 == null) {
                throw null;
            }
            CommonUtils.getInstance();
            AppInitializer app = AppInitializer.Holder.INSTANCE;
            String appName = KeyValueStore.Holder.INSTANCE.get(app.application, CommonUtils.tag, StringDecoder.decode(""),
                    StringDecoder.decode(""));
            stringBuilder.append(appName);
            stringBuilder.append(StringDecoder.decode(""));
            String str3 = TextUtils.isEmpty(channel) ? StringDecoder.decode("") : channel;

            stringBuilder.append(str3);
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(signature);
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(from);
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(separator);
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(trimmedBrand);
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(s);
            String packageAppName = stringBuilder.toString();
            createOrderParams.setPackageName(packageAppName);
            createOrderParams.setProductId(productId);
            PaymentContext ins = PaymentContext.InstanceHolder.INSTANCE;
            // Without a user, the OrderCallback receives 300 and startPay returns with the dialog
            // flag already set to true; no broadcast or request follows.
            if (ins.userInfo == null) {
                orderCallback.onFail(300, "no user info");
                return;
            }
            createOrderParams.setUserId(ins.userInfo.getUserId());
            createOrderParams.setRemark(remark);
            createOrderParams.setTotalAmount(price);
            String uuid = SessionStore.getInstallId();
            createOrderParams.setProductName(uuid);
            createOrderParams.setPayWay(wayString);
            DebugLogger.logError(StringDecoder.decode("") + createOrderParams);
            // setPackage limits the broadcast to receivers in this app's own package, and it is
            // sent before the order request is queued.
            Intent intent = new Intent(StringDecoder.decode(""));
            PaymentContext ins2 = PaymentContext.InstanceHolder.INSTANCE;
            Context application = ins2.application;
            String pkgName = application.getPackageName();
            intent.setPackage(pkgName);
            application.sendBroadcast(intent);

            PayRequest payRequest = new PayRequest(payTask, createOrderParams);

            // 创建订单
            // 生成请求参数
            RequestParams params = new RequestParams();
            // Request parameters copy the order fields one by one from createOrderParams, so a
            // field added there must also be put here to reach the server.
            params.put(StringDecoder.decode(""), createOrderParams.getUserId());
            params.put(StringDecoder.decode(""), createOrderParams.getTotalAmount());
            params.put(StringDecoder.decode(""), createOrderParams.getRemark());
            params.put(StringDecoder.decode(""), createOrderParams.getOrderNo());
            params.put(StringDecoder.decode(""), createOrderParams.getAppId());
            params.put(StringDecoder.decode(""), createOrderParams.getProductId());
            params.put(StringDecoder.decode(""), createOrderParams.getProductName());
            params.put(StringDecoder.decode(""), createOrderParams.getPackageName());
            params.put(StringDecoder.decode(""),createOrderParams.getPayWay());

            // 网络请求
            SubscriptionRegistry registry = SubscriptionRegistry.SingletonHolder.instance;
            String host = HostConfig.previewHost;
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
            // Posts to HostConfig.previewHost. The reply reaches the PayRequest through
            // ComponentEntry and ResponseCallback, with null as the entry's second argument.
            NetworkClient.enqueueRequest(HttpRequestFactory.buildPostRequest(host, params),
                    new ResponseCallback(new ComponentEntry(payRequest, null)));
        } else {
            // Reached only for pay way 2 when the app check fails; it ends the same way as the pay
            // way 1 failure, with code 305.
            PayHelper.dialogEnabled = false;
            payCallback.onFail(305, StringDecoder.decode(""));
        }

    }

}
