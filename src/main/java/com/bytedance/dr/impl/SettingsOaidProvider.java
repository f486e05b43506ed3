/*
 * Gets the OAID from one global setting first. When that is empty or unreadable, it falls back to
 * the BaseOaidProvider binding flow. In that flow, query calls queryByKey with the package name of
 * the context stored at construction.
 */
package com.bytedance.dr.impl;

import app.widget.core.StringDecoder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.bdtracker.AidlConnection;
import com.bytedance.dr.aidl.IDeviceIdService;

public class SettingsOaidProvider extends BaseOaidProvider<IDeviceIdService> {

    /**
     * Only query uses this field. getOaid uses its own context argument for the settings read and
     * the bind.
     */
    public final Context context;

    public SettingsOaidProvider(Context context) {
        super(StringDecoder.decode(""));
        this.context = context;
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(StringDecoder.decode(""), StringDecoder.decode("")));
        return intent;
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

    @Override
    public AidlConnection.Callback<IDeviceIdService, String> createConnection() {
        return new AidlConnection.Callback<IDeviceIdService, String>() {
            @Override
            public IDeviceIdService asInterface(IBinder service) {
                return IDeviceIdService.Stub.asInterface(service);
            }

            @Override
            public String query(IDeviceIdService service) throws RemoteException {
                if (service == null) {
                    return null;
                } else {
                    // This refers to the outer field, not the context passed to getOaid; the
                    // anonymous callback captures the outer instance.
                    String packageName = context.getPackageName();
                    return ((IDeviceIdService.Stub.Proxy) service).queryByKey(packageName);
                }
            }
        };
    }

    @Override
    public Result getOaid(@NonNull Context context) {
        try {
            // Any Throwable while reading the setting is printed, and the provider then falls back
            // to binding.
            String id = Settings.Global.getString(context.getContentResolver(), StringDecoder.decode(""));
            // A null or empty setting falls through to the service query instead of producing an
            // empty Result.
            if (!TextUtils.isEmpty(id)) {
                Result result = new Result();
                result.oaid = id;
                return result;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // The base flow returns null when the service also gives a null or empty id.
        return super.getOaid(context);
    }
}
