/*
 * Starts an Alipay payment. pay stores the callback in PayHelper.payCallback and reports code 301
 * for empty order info or code 305 when CommonUtils.isAppInstalled returns false. Otherwise it
 * hands the SDK call to the shared thread pool and returns at once. The worker reads the order
 * string from the JSON, calls the blocking payV2, and posts success, failure or error back to the
 * main thread through the poster runnables. The refresh broadcast is sent right after the task is
 * queued, before any payment result exists.
 */
package app.widget.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.sdk.globals.payment.bean.AliPayResult;

import java.util.Map;

import org.json.JSONObject;

/**
 * 支付宝支付启动器：封装支付宝 SDK 调用逻辑，异步处理并回调结果
 */
public class AliPayLauncher {

    /**
     * Tag used by every DebugLogger.writeTaggedLog call in pay.
     */
    public static final String logTag = StringDecoder.decode(""); // 用于日志标识的常量

    /**
     * 发起支付宝支付
     * @param activity 调用支付的 Activity 实例
     * @param originalOrderId 原始订单 ID，支付成功时回传
     * @param orderInfo 包含订单字符串的 JSON 信息
     * @param callback 支付结果回调接口（通知支付成功/失败）
     */
    public static void pay(final Activity activity, final String originalOrderId, final String orderInfo, final PayCallback callback) {
        // 将回调接口存入全局变量，方便后续回调通知
        PayHelper.payCallback = callback;

        // 校验：订单信息不能为空
        if (TextUtils.isEmpty(orderInfo)) {
            // PayHelper.payCallback was set to callback just above, so the early failures reach
            // the same listener. On this path nothing is queued and no refresh broadcast is sent.
            PayHelper.payCallback.onFail(301, StringDecoder.decode(""));
            return;
        }

        // 校验：设备是否安装了支付宝客户端
        boolean appInstalled = CommonUtils.isAppInstalled(PaymentContext.InstanceHolder.INSTANCE.application);
        if (!appInstalled) {
            PayHelper.payCallback.onFail(305, StringDecoder.decode(""));
            DebugLogger.logError(StringDecoder.decode(""));
            return;
        }

        // 打印调试日志：订单信息和原始订单 ID
        DebugLogger.writeTaggedLog(logTag, StringDecoder.decode("") + orderInfo + StringDecoder.decode("") + originalOrderId);

        // 在线程池中异步执行支付宝支付
        ThreadPoolManager.InstanceHolder.instance.executor.execute(new Runnable() {
            // Runs on a pool thread because payV2 is a synchronous call. Each result is posted
            // through a main-looper Handler, so the callback runs on the UI thread.
            @Override
            public void run() {
                // 创建支付宝支付任务
                PayTask alipay = new PayTask(activity);
                // Holds text only for the error poster and stays empty on the success and fail
                // paths.
                String resultInfo = "";
                try {
                    // 从订单信息 JSON 中取出订单字符串
                    String orderStr = new JSONObject(orderInfo).optString(StringDecoder.decode(""));
                    // A key missing from the JSON makes optString return an empty string, which
                    // posts PayFailPoster rather than PayErrorPoster. Malformed JSON throws
                    // instead and ends in the catch block below.
                    if (TextUtils.isEmpty(orderStr)) {
                        // 异常处理：订单字符串为空，回调错误
                        new Handler(Looper.getMainLooper()).post(new PayFailPoster(callback));
                        return;
                    }

                    DebugLogger.writeTaggedLog(logTag, StringDecoder.decode("") + orderStr);

                    // 发起支付宝支付（同步调用，返回支付结果）
                    Map<String, String> result = alipay.payV2(orderStr, true);

                    DebugLogger.writeTaggedLog(logTag,StringDecoder.decode("") + result);

                    // 解析支付结果
                    AliPayResult payResult = new AliPayResult(result);

                    // Success needs an exact match of the result status with the decoded value.
                    // Any other status goes to the error poster with the whole AliPayResult text.
                    if (TextUtils.equals(payResult.getResultStatus(), StringDecoder.decode(""))) {
                        // 支付成功：回调主线程通知结果（携带原始订单 ID）
                        new Handler(Looper.getMainLooper()).post(new PaySuccessPoster(callback, originalOrderId));
                    } else {
                        // 支付失败/取消：回调主线程错误（携带支付宝返回的错误信息）
                        resultInfo = payResult.toString();
                        new Handler(Looper.getMainLooper()).post(new PayErrorPoster(callback, resultInfo));
                    }
                } catch (Exception e) {
                    // 捕获所有异常，回调错误信息
                    DebugLogger.writeTaggedLog(logTag, StringDecoder.decode("") + e.getMessage());
                    e.printStackTrace();
                    // getLocalizedMessage may return null, and in that case PayErrorPoster
                    // receives null.
                    resultInfo = e.getLocalizedMessage();
                    new Handler(Looper.getMainLooper()).post(new PayErrorPoster(callback, resultInfo));
                }
            }
        });
        // 发送刷新广播
        PayHelper.sendRefreshBroadcast();
    }
}
