/*
 * Holds an error reply parsed from JSON. Each status method compares status, case-sensitively,
 * with one fixed decoded value. getErrorReasonCode turns the text reason into a number.
 */
package com.kwad.components.core.webview.tachikoma.response;

import app.widget.core.StringDecoder;

import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.BaseJsonParse;
import com.ksad.json.annotation.KsJson;

@KsJson
public class ErrorResponse extends BaseJsonParse {
    public String status;
    public int errorCode;
    public String errorReason;
    public int networkLevel;

    public final boolean isFailed() {
        // TextUtils.equals accepts a null status without throwing.
        return TextUtils.equals(StringDecoder.decode(""), status);
    }

    public final boolean matchesSecondStatus() {
        return TextUtils.equals(StringDecoder.decode(""), status);
    }

    public final boolean matchesThirdStatus() {
        return TextUtils.equals(StringDecoder.decode(""), status);
    }

    public final boolean matchesFourthStatus() {
        return TextUtils.equals(StringDecoder.decode(""), status);
    }

    // Reads errorReason as a number; 0 when it is not numeric
    public final int getErrorReasonCode() {
        int code;
        try {
            // Parsing as a long and then casting keeps only the low 32 bits, so "4294967297" gives
            // 1. A null or blank reason throws NumberFormatException, which is handled below.
            code = (int) Long.parseLong(errorReason);
        } catch (NumberFormatException e) {
            Logger2.printStackTrace(e);
            code = 0;
        }
        return code;
    }
}
