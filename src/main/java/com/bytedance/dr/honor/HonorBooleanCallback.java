/*
 * Holds a boolean that a remote service sends back through a binder callback, for another thread
 * to read later. Only sendBundle does anything; sendValues ignores all of its arguments.
 */
package com.bytedance.dr.honor;

import app.widget.core.RemoteCallback;
import app.widget.core.StringDecoder;

import android.os.Bundle;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.LossReasonMapper;

public class HonorBooleanCallback extends RemoteCallback.Stub {
    /**
     * Volatile so that a thread waiting on the query sees the value written on the binder thread.
     * It stays false until a bundle arrives with code 0.
     */
    public volatile boolean enabled = false;

    @Override
    public void sendValues(int what, long longValue, boolean booleanValue, float floatValue, double doubleValue, String stringValue) {

    }

    @Override
    public void sendBundle(int what, Bundle bundle) {
        LoggerImpl.global().debug(StringDecoder.decode("") + what + StringDecoder.decode("") + bundle);
        // Other codes, and a null bundle, are only logged and leave the field unchanged.
        if (what == 0 && bundle != null) {
            enabled = bundle.getBoolean(StringDecoder.decode(""));
            LoggerImpl.global().debug(LossReasonMapper.create(StringDecoder.decode("")).append(enabled).toString());
        }
    }
}
