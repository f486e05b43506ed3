/*
 * Result is a plain mutable holder; oaid stays null and trackLimited false until an implementation
 * fills them.
 */
package com.bytedance.dr;

import android.content.Context;

/**
 * One way of reading the device's OAID (a vendor service or setting).
 */
public interface OaidApi {
    boolean support(Context context);

    Result getOaid(Context context);

    String getName();

    class Result {
        public String oaid;
        public boolean trackLimited;
    }
}
