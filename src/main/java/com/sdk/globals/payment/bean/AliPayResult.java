/*
 * Wraps a string result map into three public fields by matching each map key against decoded key
 * names, and renders those fields through MessageBuilder in toString.
 */
package com.sdk.globals.payment.bean;

import app.widget.core.MessageBuilder;
import app.widget.core.StringDecoder;

import android.text.TextUtils;

import java.util.Map;

public class AliPayResult {
    /**
     * 返回码
     */
    public String resultStatus;
    /**
     * 支付结果
     */
    public String result;
    /**
     * 结果描述
     */
    public String memo;

    public AliPayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null instead of throwing, so every getter can return
        // null.
        if (rawResult == null) {
            return;
        }

        // Keys that match none of the decoded names are skipped; a field gets the value of the key
        // that matched its branch.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decrypt(""))) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decrypt(""))) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decrypt(""))) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        // Fields go out in status, memo, result order, and result closes the text through
        // appendLastField.
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decrypt(""));
        MessageBuilder.appendField(builder, resultStatus, "");
        MessageBuilder.appendField(builder, memo, "");
        return MessageBuilder.appendLastField(builder, result, "");
    }
}
