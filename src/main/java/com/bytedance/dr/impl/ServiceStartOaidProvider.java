/*
 * Gets the OAID from a vendor service in two steps. getOaid first sends an explicit startService
 * intent that carries this app's package name and an extra set to true. It then runs the base
 * binding flow with createIntent, which builds the same component, action and package extra
 * without that boolean extra. query reads the result through the proxy's getValue.
 */
package com.bytedance.dr.impl;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.AidlConnection;
import com.bytedance.dr.aidl.IVersionService;

public final class ServiceStartOaidProvider extends BaseOaidProvider<IVersionService> {

    public ServiceStartOaidProvider() {
        super(StringDecoder.decode(""));
    }

    @Override
    public Intent createIntent(Context context) {

        Intent intent = new Intent();
        intent.setClassName(StringDecoder.decode(""), StringDecoder.decode(""));
        intent.setAction(StringDecoder.decode(""));
        String packageName = context.getPackageName();
        // The extra carries the caller's own package name, taken from the context that was passed
        // in.
        intent.putExtra(StringDecoder.decode(""), packageName);

        return intent;
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

    @Override
    public AidlConnection.Callback<IVersionService, String> createConnection() {
        return new AidlConnection.Callback<IVersionService, String>() {
            @Override
            public IVersionService asInterface(IBinder service) {
                return IVersionService.Stub.asInterface(service);
            }

            @Override
            public String query(IVersionService remote) throws RemoteException {
                // A null remote returns null, which the base class turns into a null Result.
                if (remote == null) return null;
                // The cast relies on asInterface having returned the proxy type.
                return ((IVersionService.Stub.Proxy) remote).getValue();
            }
        };
    }

    @Override
    public Result getOaid(@NonNull Context context) {

        String packageName = context.getPackageName();

        Intent intent = new Intent();
        intent.setClassName(StringDecoder.decode(""), StringDecoder.decode(""));
        intent.setAction(StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""), packageName);

        // Any Exception from startService, such as SecurityException or IllegalStateException, is
        // logged and does not stop the bind attempt.
        try {
            intent.putExtra(StringDecoder.decode(""), true);
            context.startService(intent);
        } catch (Exception e) {
            LoggerImpl.global().error(1, StringDecoder.decode(""), e);
        }

        // The base flow binds with createIntent and returns null when the service gives an empty
        // answer.
        return super.getOaid(context);
    }
}
