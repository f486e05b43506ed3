/*
 * Holds a Context and implements OADIDSDKHelper.a without adding any methods.
 */
package app.widget.core;

import android.content.Context;

import com.kwai.monitor.oaid.OADIDSDKHelper;

public class OaidCallback implements OADIDSDKHelper.a {
    public final Context context;

    public OaidCallback(Context context) {
        this.context = context;
    }
}
