package com.velbeno.kuaishou.addfp;

import android.content.Context;

/**
 * Stand-in for the Kuaishou SDK's device-fingerprint signer, which is native code. No native library
 * ships here, so the call fails with UnsatisfiedLinkError as it would without the library.
 */
public class KWEGIDDFP {
    public static native String doSign(Context context, String data);
}
