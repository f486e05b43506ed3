/*
 * Bridges AppLog callbacks to event reporting. When device ids load or remote ids arrive, it logs
 * a debug line and asks EventReporter to post an event, using the context and AppLog instance
 * given at construction. When the OAID loads, it records the id in EventReporter's static field
 * and posts nothing. The remote-config and A/B callbacks are left as no-ops.
 */
package com.bytedance.ads.convert.utils;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.util.Log;

import com.bytedance.applog.IAppLogInstance;
import com.bytedance.applog.IDataObserver;
import com.bytedance.applog.IOaidObserver;

import org.json.JSONObject;

public class AppLogCallback implements IOaidObserver, IDataObserver {

    public static final String TAG = StringDecoder.decode("");
    public Context context;
    public IAppLogInstance appLogInstance;

    /**
     * Both references are stored as given and passed unchanged to each postEvent call.
     */
    public AppLogCallback(Context context, IAppLogInstance appLogInstance) {
        this.context = context;
        this.appLogInstance = appLogInstance;
    }

    @Override
    public void onIdLoaded(String did, String iid, String ssid) {
        Log.d(TAG, StringDecoder.decode(""));
        EventReporter.postEvent(this.context, this.appLogInstance);
    }

    @Override
    public void onRemoteIdGet(boolean b, String s, String s1, String s2, String s3, String s4, String s5) {
        Log.d(TAG, StringDecoder.decode(""));
        EventReporter.postEvent(this.context, this.appLogInstance);
    }

    @Override
    public void onRemoteConfigGet(boolean b, JSONObject jsonObject) {

    }

    @Override
    public void onAbVidsChange(String s, String s1) {

    }

    @Override
    public void onRemoteAbConfigGet(boolean b, JSONObject jsonObject) {

    }

    @Override
    public void onOaidLoaded(IOaidObserver.Oaid oaid) {
        Log.d(TAG, StringDecoder.decode(""));
        // The id goes into a static field, so one value is shared by every instance of this
        // callback.
        EventReporter.oaid = oaid.id;
    }
}
