/*
 * Handles the reply to an order status query and reports the outcome to a PayCallback. A request
 * error calls onFail with code 400, and an empty, unparsable or non-matching reply calls onFail
 * with 302, 303 or 304. A matching reply raises the stored VIP type, calls onSuccess and writes a
 * preference. It then tries to report the order details and finally sends a broadcast limited to
 * this package, carrying a string field and a float field from the reply.
 */
package app.widget.core;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sdk.globals.payment.bean.HistoryOrderListBean;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrderQueryCallback extends BaseValueCallback {
    public final String orderNo;
    public final PayCallback listener;

    public OrderQueryCallback(String str, PayCallback payCallback) {
        this.orderNo = str;
        this.listener = payCallback;
    }

    @Override
    public void dispatch(ApiError error) {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        // The order number goes into both the error and the success log lines, so entries for one
        // order can be matched.
        StringBuilderUtil.appendAll(builder, this.orderNo, "");
        DebugLogger.logError(builder.append(logTag).append(StringDecoder.decode("")).append(error).toString());
        this.listener.onFail(400, StringDecoder.decode(""));
    }

    @Override
    public void onSuccess(Object o) {
        String str = (String) o;
        int i;
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        StringBuilderUtil.appendAll(builder, this.orderNo, "");
        DebugLogger.writeLog(builder.append(logTag).append(StringDecoder.decode("")).append(str).toString());
        if (TextUtils.isEmpty(str)) {
            this.listener.onFail(302, StringDecoder.decode(""));
            return;
        }
        // Parse errors are only printed; jSONObject then stays null and the reply is failed with
        // code 303.
        JSONObject jSONObject = null;
        try {
            jSONObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jSONObject == null) {
            this.listener.onFail(303, StringDecoder.decode(""));
            return;
        }
        String optString = jSONObject.optString(StringDecoder.decode(""));
        String optString2 = jSONObject.optString(StringDecoder.decode(""));
        String optString3 = jSONObject.optString(StringDecoder.decode(""));
        // The status field must equal the expected value, ignoring case; any other value,
        // including a missing field read as an empty string, gives code 304.
        if (!StringDecoder.decode("").equalsIgnoreCase(optString)) {
            this.listener.onFail(304, StringDecoder.decode(""));
            return;
        }
        // Math.max keeps the VIP type from dropping: a stored 2 and a reply of 1 leave 2. A
        // non-numeric value throws NumberFormatException here, before onSuccess is called.
        UserInfoManager.setVipType(Math.max(PaymentFlowKt.getVipType(), Integer.parseInt(optString2)));
        this.listener.onSuccess(str, this.orderNo);
        CommonUtils.putStringPref(StringDecoder.decode(""), "");
        Context context = PaymentContext.InstanceHolder.INSTANCE.application;
        String str2 = StringDecoder.decode("");
        // The float defaults to 1.0 so the broadcast still has a value if reading fails early;
        // optDouble itself returns NaN for a missing key.
        float optDouble = 1.0f;
        // Order details are optional; the broadcast below is sent even if they cannot be read
        try {
            optDouble = (float) jSONObject.optDouble(StringDecoder.decode(""));
            String optString4 = jSONObject.optString(StringDecoder.decode(""));
            int optInt = jSONObject.optInt(StringDecoder.decode(""));
            str2 = jSONObject.optString(StringDecoder.decode(""));
            // Maps the string field to 1 or 2 for the two expected values, and to 0 for anything
            // else, for the detail bean.
            if (TextUtils.equals(StringDecoder.decode(""), str2)) {
                i = 1;
            } else {
                i = TextUtils.equals(StringDecoder.decode(""), str2) ? 2 : 0;
            }
            // A date that fails to parse throws, which skips the report but keeps the values
            // already read for the broadcast.
            long time = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault()).parse(optString4).getTime();
            CommonUtils.reportOrderDetail(new HistoryOrderListBean.HistoryOrderDetailBean(optInt, time, i, 0.0f, optString3, optDouble));
        } catch (Exception ignored) {
        }
        Intent intent = new Intent(StringDecoder.decode(""));
        // An empty field string is replaced by a fixed fallback value in the extra.
        if (TextUtils.isEmpty(str2)) {
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            intent.putExtra(StringDecoder.decode(""), str2);
        }
        intent.putExtra(StringDecoder.decode(""), String.valueOf(optDouble));
        // setPackage limits delivery to receivers in this app's own package.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
