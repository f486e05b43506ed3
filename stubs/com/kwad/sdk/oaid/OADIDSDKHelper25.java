package com.kwad.sdk.oaid;

import android.content.Context;

/**
 * Stand-in for the SDK's bridge to the MSA OAID SDK (1.0.25 and later): that vendor SDK is not in the app,
 * so the bridge is supported only where its classes are found, and it reports no OAID ("").
 */
public final class OADIDSDKHelper25 {

    public interface Callback {
        void onOaidResult(String oaid);
    }

    public static boolean isSupport() {
        try {
            Class.forName("com.bun.miitmdid.interfaces.IIdentifierListener");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static void getOAId(Context context, Callback callback) {
        callback.onOaidResult("");
    }
}
