/*
 * Loads a class by a decoded name through ReflectUtils, calls a decoded method on it with the
 * stored context and casts the result to String. Any exception leaves the empty-string default.
 */
package com.kwad.sdk.core.oaid2;

import app.widget.core.StringDecoder;

import android.content.Context;

import com.kwad.sdk.utils.ReflectUtils;

/**
 * Reads the OAID by reflectively calling a method on a system class.
 */
public final class ReflectOaidFetcher {
    public Context mContext;

    public ReflectOaidFetcher(Context context) {
        mContext = context;
    }

    public final String getOAID() {
        String oaid = "";
        try {
            String classStr = StringDecoder.decode("");
            Class classObj = ReflectUtils.forName(classStr);
            String methodStr = StringDecoder.decode("");
            // The context is the only argument. A non-String result makes the cast below throw,
            // which the catch turns into the empty result. A null result passes the cast and is
            // returned as null, not as the empty string.
            Object oaidObj = ReflectUtils.callMethod(classObj, methodStr, mContext);
            oaid = (String) oaidObj;
            StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
            sb.append(oaid);
        } catch (Exception e) {
        }
        return oaid;
    }
}
