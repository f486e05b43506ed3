/*
 * Holds a string that a remote service sends back through a binder callback, for another thread to
 * read later. Only sendBundle does anything; sendValues ignores all of its arguments.
 */
package com.bytedance.dr.honor;

import app.widget.core.RemoteCallback;
import app.widget.core.StringDecoder;

import android.os.Bundle;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.LossReasonMapper;

public class HonorStringCallback extends RemoteCallback.Stub {
    /**
     * Volatile so that a thread waiting on the query sees the binder thread's write. It starts as
     * "" rather than null.
     */
    public volatile String value = "";

    @Override
    public void sendValues(int what, long longValue, boolean booleanValue, float floatValue, double doubleValue, String stringValue) {

    }

    @Override
    public void sendBundle(int what, Bundle bundle) {
        LoggerImpl.global().debug(StringDecoder.decode("") + what + StringDecoder.decode("") + bundle);
        if (what == 0 && bundle != null) {
            // Bundle.getString returns null when the key is missing, so after a code-0 bundle
            // without that key the value becomes null.
            value = bundle.getString(StringDecoder.decode(""));
            LoggerImpl.global().debug(LossReasonMapper.create(StringDecoder.decode("")).append(value).toString());
        }
    }
}
