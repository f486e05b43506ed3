/*
 * Checks that HonorOaidProvider collects both the OAID and the limit flag from callbacks that
 * arrive after the binder call has returned. The fake service reads the callback binder from each
 * request and replies at once. 200 ms later, from a new thread, it transacts a Bundle back: a
 * string for code 2, a true boolean for any other code. The test reuses
 * ComponentOaidProviderTest.query, so getOaid blocks on a worker while the main looper is idled.
 */
package com.bytedance.dr.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.bytedance.dr.OaidApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Honor's service answers through the callbacks it is handed, from its own thread after the call returns. */
@RunWith(RobolectricTestRunner.class)
public class HonorOaidProviderTest {

    @Test
    public void readsOaidAndLimitFromLaterCallbacks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HonorOaidProvider provider = new HonorOaidProvider();
        Binder vendorService = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("");
                // The callback binder follows the interface token in the request, and is kept so
                // the answer can be sent later.
                IBinder callback = data.readStrongBinder();
                Bundle answer = new Bundle();
                if (code == 2) {
                    answer.putString("", "oaid-honor");
                } else {
                    answer.putBoolean("", true);
                }
                // The delay makes each answer arrive strictly after onTransact has returned, so
                // the provider has to wait for its callbacks rather than read the reply.
                new Thread(() -> {
                    try {
                        Thread.sleep(200);
                        Parcel call = Parcel.obtain();
                        call.writeInterfaceToken("");
                        call.writeInt(0);
                        call.writeInt(1);
                        answer.writeToParcel(call, 0);
                        // Always sent as transaction 2 on the callback, whatever the request code
                        // was; errors from this late call are swallowed.
                        callback.transact(2, call, Parcel.obtain(), 0);
                    } catch (Exception ignored) {
                    }
                }).start();
                reply.writeNoException();
                return true;
            }
        };
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                provider.createIntent(app), new ComponentName("", ""), vendorService);

        OaidApi.Result result = ComponentOaidProviderTest.query(provider, app);
        assertEquals("oaid-honor", result.oaid);
        // The flag comes from the answer to the request whose code was not 2.
        assertTrue(result.trackLimited);
    }
}
