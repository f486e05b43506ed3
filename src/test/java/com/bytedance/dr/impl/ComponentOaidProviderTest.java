/*
 * Checks ComponentOaidProvider against a fake vendor service bound through Robolectric's shadow
 * application. One test registers a Binder that answers transaction code 1 with an OAID string and
 * expects getOaid to return it. The other declares the component unbindable and expects a null
 * result. The shared query helper, which HonorOaidProviderTest also uses, runs getOaid on a worker
 * thread while the test thread idles the main looper, because the service connection is delivered
 * there.
 */
package com.bytedance.dr.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import org.robolectric.RuntimeEnvironment;

import com.bytedance.dr.OaidApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** The OAID is read from the vendor service the provider binds, on a worker thread. */
@RunWith(RobolectricTestRunner.class)
public class ComponentOaidProviderTest {

    @Test
    public void readsOaidFromBoundService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentOaidProvider provider = new ComponentOaidProvider();
        Binder vendorService = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                reply.writeNoException();
                // Only code 1 gets the id; any other code gets a null string. Both follow the
                // no-exception marker that an AIDL reply starts with.
                reply.writeString(code == 1 ? "oaid-123" : null);
                return true;
            }
        };
        // The component is taken from the provider's own intent, so its bind reaches this fake
        // service.
        shadowOf(app).setComponentNameAndServiceForBindService(
                provider.createIntent(app).getComponent(), vendorService);

        assertEquals("oaid-123", query(provider, app).oaid);
    }

    @Test
    public void noServiceGivesNoResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).declareComponentUnbindable(new ComponentName("", ""));
        assertNull(query(new ComponentOaidProvider(), app));
    }

    /** getOaid blocks until the service connects, which happens on the main looper. */
    static OaidApi.Result query(OaidApi provider, Application app) throws Exception {
        // A separate thread is required: getOaid blocks, and on the test thread nothing would be
        // left to idle the looper and deliver the connection.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            Future<OaidApi.Result> result = worker.submit(() -> provider.getOaid(app));
            long end = System.currentTimeMillis() + 5000;
            // Polls for up to five seconds, idling the looper every 10 ms.
            while (!result.isDone() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            // Waits at most one more second; a result still pending then ends in a
            // TimeoutException.
            return result.get(1, TimeUnit.SECONDS);
        } finally {
            // shutdownNow interrupts a getOaid that is still blocked, so the worker does not
            // outlive the test.
            worker.shutdownNow();
        }
    }
}
