/*
 * Handles the server reply to a payment order request. A 200 status with a parsable body becomes a
 * PayReq sent through the API held by PaymentContext. Other outcomes reach the PayCallback's
 * onFail with a code and a message, and errors arrive through dispatch.
 */
package app.widget.core;

import com.sdk.globals.payment.bean.PaymentResponse;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public final class PayResponseCallback extends ApiCallback {
    public final PayCallback callback;

    public PayResponseCallback(PayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void apply(Object obj) {
        // The result object must be a String, or the cast throws ClassCastException.
        String str = (String) obj;

        int code = index;
        DebugLogger.logError(StringDecoder.decode("") +
                index + StringDecoder.decode("") + str);
        if (code == 200) {
            PaymentResponse response = AppHelper.fromJson(str, PaymentResponse.class);

            PayCallback payCallback = callback;
            // Published to a static field before any outcome, so the failure branches below and
            // other readers of PayHelper.payCallback share this callback.
            PayHelper.payCallback = payCallback;

            if (response == null) {
                // Code 301 marks a body that did not parse, and 305 below marks a failed package
                // check.
                payCallback.onFail(301, StringDecoder.decode(""));
            } else if (!CommonUtils.isPackageAvailable(PaymentContext.InstanceHolder.INSTANCE.application)) {
                PayHelper.payCallback.onFail(305, StringDecoder.decode(""));
            } else {
                IWXAPI api = PaymentContext.InstanceHolder.INSTANCE.wxApi;

                PayReq request = new PayReq();
                request.appId = response.getAppid();
                request.partnerId = response.getPartnerid();
                request.prepayId = response.getPrepayid();

                request.packageValue = response.getPackageInfo();
                request.nonceStr = response.getNoncestr();
                request.timeStamp = response.getTimestamp();
                request.sign = response.getSign();
                boolean result = api.sendReq(request);
                DebugLogger.logError(StringDecoder.decode("") +
                        result);

                // The success path returns here, so the log line below runs only after the 301 or
                // 305 failures.
                PayHelper.sendRefreshBroadcast();
                return;
            }
            DebugLogger.logError(StringDecoder.decode(""));
        } else {
            PayCallback payCallback2 = callback;
            if (payCallback2 != null) {
                // Non-200 replies pass the status and the raw body through unchanged.
                payCallback2.onFail(index, str);
            }
        }
    }

    @Override
    public void dispatch(ApiError apiError) {
        DebugLogger.logError(StringDecoder.decode("") +
                apiError);
        PayCallback payCallback = callback;
        if (payCallback != null) {
            payCallback.onFail(apiError.errorCode, apiError.getMessage());
        }
    }
}
