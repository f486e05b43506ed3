package com.bytedance.dr.impl;

import app.widget.core.HonorIdService;
import app.widget.core.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.AidlConnection;
import com.bytedance.bdtracker.LossReasonMapper;
import com.bytedance.dr.honor.HonorBooleanCallback;
import com.bytedance.dr.honor.HonorStringCallback;

public class HonorOaidProvider extends BaseOaidProvider<HonorIdService> {
    public final HonorStringCallback stringCallback = new HonorStringCallback();
    public final HonorBooleanCallback boolCallback = new HonorBooleanCallback();

    public HonorOaidProvider() {
        super(StringDecoder.decode(""));
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(""));
        intent.setPackage(StringDecoder.decode(""));
        return intent;
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

    @Override
    public AidlConnection.Callback<HonorIdService, String> createConnection() {
        return new AidlConnection.Callback<HonorIdService, String>() {
            @Override
            public HonorIdService asInterface(IBinder service) {
                return HonorIdService.Stub.asInterface(service);
            }

            @Override
            public String query(HonorIdService remote) throws RemoteException {
                if (remote == null) {
                    LoggerImpl.global().error(StringDecoder.decode(""));
                } else {
                    // Hand both callbacks to the remote service
                    HonorIdService.Stub.Proxy proxy = (HonorIdService.Stub.Proxy) remote;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(StringDecoder.decode(""));
                        data.writeStrongBinder(stringCallback != null ? stringCallback.asBinder() : null);
                        proxy.remote.transact(2, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    Parcel boolData = Parcel.obtain();
                    Parcel boolReply = Parcel.obtain();
                    try {
                        boolData.writeInterfaceToken(StringDecoder.decode(""));
                        boolData.writeStrongBinder(boolCallback != null ? boolCallback.asBinder() : null);
                        proxy.remote.transact(3, boolData, boolReply, 0);
                        boolReply.readException();
                    } finally {
                        boolReply.recycle();
                        boolData.recycle();
                    }
                    return "";
                }

                return null;
            }
        };
    }

    @Override
    public Result getOaid(Context context) {
        Intent intent = createIntent(context);
        AidlConnection.Callback<HonorIdService, String> callback = createConnection();

        new AidlConnection<>(context, intent, callback).execute();

        Result result = new Result();
        result.oaid = stringCallback.value;
        result.trackLimited = boolCallback.enabled;
        LoggerImpl.global().debug(StringDecoder.decode(""),
                LossReasonMapper.create(StringDecoder.decode("")).append(result.oaid).toString());
        return result;
    }
}
