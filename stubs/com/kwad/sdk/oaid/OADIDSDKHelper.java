package com.kwad.sdk.oaid;

import android.content.Context;

/**
 * Stand-in for the SDK's bridge to the MSA OAID SDK (before 1.0.25): that vendor SDK is not in the app,
 * so the bridge is supported only where its classes are found, and it reports no OAID ("").
 */
public final class OADIDSDKHelper {

    public interface Callback {
        void onOaidResult(String oaid);
    }

    public static boolean isSupport() {
        try {
            Class.forName("com.bun.supplier.IIdentifierListener");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static void getOAId(Context context, Callback callback) {
        callback.onOaidResult("");
    }
}
