/*
 * Gets the OAID and a tracking-limit flag from a service that answers asynchronously. query
 * registers two callback binders, with transactions 2 and 3, then blocks on the answers latch
 * until both callbacks have counted down or the timeout passes. getOaid ignores what the
 * connection returns and reads the results from the callbacks' fields. Those callbacks are final
 * fields, so every query on one instance shares them and overwrites their values.
 */
package com.bytedance.dr.impl;

import app.widget.core.HonorIdService;
import app.widget.core.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.AidlConnection;
import com.bytedance.bdtracker.LossReasonMapper;
import com.bytedance.dr.honor.HonorBooleanCallback;
import com.bytedance.dr.honor.HonorStringCallback;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class HonorOaidProvider extends BaseOaidProvider<HonorIdService> {
    // Counts the callbacks' answers to the current query
    public volatile CountDownLatch answers = new CountDownLatch(2);
    /**
     * The parent stores the value first, and only then is the latch counted down, so the waiter
     * sees the new value. Every sendBundle counts down, including codes other than 0 that store
     * nothing.
     */
    public final HonorStringCallback stringCallback = new HonorStringCallback() {
        @Override
        public void sendBundle(int what, Bundle bundle) {
            super.sendBundle(what, bundle);
            answers.countDown();
        }
    };
    public final HonorBooleanCallback boolCallback = new HonorBooleanCallback() {
        @Override
        public void sendBundle(int what, Bundle bundle) {
            super.sendBundle(what, bundle);
            answers.countDown();
        }
    };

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
                    // Hand both callbacks to the remote service and wait, while still bound, for their answers
                    answers = new CountDownLatch(2);
                    // The cast relies on asInterface having returned the proxy type, which exposes
                    // the raw binder used for both transactions.
                    HonorIdService.Stub.Proxy proxy = (HonorIdService.Stub.Proxy) remote;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(StringDecoder.decode(""));
                        // Transaction 2 passes the string callback's binder, which lets the remote
                        // side call sendBundle on it later.
                        data.writeStrongBinder(stringCallback != null ? stringCallback.asBinder() : null);
                        proxy.remote.transact(2, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    // A fresh pair of parcels is needed here, because the first pair was recycled
                    // in the finally block above.
                    Parcel boolData = Parcel.obtain();
                    Parcel boolReply = Parcel.obtain();
                    try {
                        boolData.writeInterfaceToken(StringDecoder.decode(""));
                        boolData.writeStrongBinder(boolCallback != null ? boolCallback.asBinder() : null);
                        // Transaction 3 registers the boolean callback in the same way as
                        // transaction 2.
                        proxy.remote.transact(3, boolData, boolReply, 0);
                        boolReply.readException();
                    } finally {
                        boolReply.recycle();
                        boolData.recycle();
                    }
                    try {
                        // The boolean result of await is ignored. After a timeout, getOaid reads
                        // whatever the callbacks hold. For example, if only the string callback
                        // answered, the latch stops at 1 and the flag keeps its earlier or initial
                        // false.
                        answers.await(AidlConnection.TIMEOUT_MS, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        // The interrupt status is restored so that code further up the stack can
                        // see it.
                        Thread.currentThread().interrupt();
                    }
                    // A non-null "" only marks that the calls went through; the real answers
                    // travel through the callbacks.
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

        // Unlike the base class, this method returns a Result even when binding or the query
        // failed. In that case oaid holds the initial "" or the value from an earlier query.
        Result result = new Result();
        result.oaid = stringCallback.value;
        result.trackLimited = boolCallback.enabled;
        LoggerImpl.global().debug(StringDecoder.decode(""),
                LossReasonMapper.create(StringDecoder.decode("")).append(result.oaid).toString());
        return result;
    }
}
