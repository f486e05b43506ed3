/*
 * Builds a user-agent string once, when the class loads, from the device's Build fields, and
 * exposes it as USER_AGENT.
 */
package com.ss.android.socialbase.appdownloader.useragent;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import android.os.Build;
import android.text.TextUtils;

public class UserAgentBuilder {

    public static final String USER_AGENT;

    static {
        StringBuilder builder = new StringBuilder();
        // Each optional segment is appended only when its Build field is non-empty; the model also
        // requires the codename to match a decoded constant.
        boolean validOSV = !TextUtils.isEmpty(Build.VERSION.RELEASE);
        boolean validID = !TextUtils.isEmpty(Build.ID);
        boolean validDev = StringDecoder.decode("").equals(Build.VERSION.CODENAME) && !TextUtils.isEmpty(Build.MODEL);
        builder.append(StringDecoder.decode(""));
        if (validOSV) {
            builder.append(StringDecoder.decode(""));
            builder.append(Build.VERSION.RELEASE);
        }
        builder.append(StringDecoder.decode(""));
        if (validOSV) {
            builder.append(" ");
            builder.append(Build.VERSION.RELEASE);
        }
        // The separator before the device part is written only if the model or the build ID will
        // follow it.
        if (validDev || validID) {
            builder.append(StringDecoder.decode(""));
            if (validDev) {
                builder.append(" ");
                builder.append(Build.MODEL);
            }
            if (validID) {
                builder.append(StringDecoder.decode(""));
                builder.append(Build.ID);
            }
        }
        // The builder is passed to StringBuilderUtil.build to produce the final string.
        USER_AGENT = StringBuilderUtil.build("", builder);
    }
}
