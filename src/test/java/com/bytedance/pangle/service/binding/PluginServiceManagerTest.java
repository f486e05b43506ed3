/*
 * Checks that PluginServiceManager follows Android's lifetime for a service that is both started
 * and bound: it survives unbinding and is destroyed once stopped. The test registers a plugin
 * whose class loader is the test's own. It then binds, starts, unbinds and stops through the
 * singleton manager, reading EchoService's static destroyed flag after the unbind and again after
 * the stop.
 */
package com.bytedance.pangle.service.binding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.bytedance.pangle.IServiceCallback;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.plugin.PluginManager;
import com.bytedance.pangle.service.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A plugin service lives while it is started or bound, as an Android service does. */
@RunWith(RobolectricTestRunner.class)
public class PluginServiceManagerTest {
    public static class EchoService extends PluginService {
        /**
         * Static so the test can see onDestroy on the instance the manager creates; reset before
         * use because the flag outlives a single test.
         */
        public static boolean destroyed;

        @Override
        public IBinder onBind(Intent intent) {
            return new Binder();
        }

        @Override
        public void onDestroy() {
            destroyed = true;
        }
    }

    @Test
    public void serviceStartedWhileBoundOutlivesTheUnbind() throws Exception {
        Plugin plugin = new Plugin("com.example.plugin");
        // The test's own class loader lets the manager load EchoService by the class name in the
        // intent.
        plugin.mClassLoader = getClass().getClassLoader();
        PluginManager.getInstance().addPlugin(plugin);
        Intent intent = new Intent().setComponent(new ComponentName("com.example.plugin", EchoService.class.getName()));
        IServiceCallback client = new IServiceCallback() {
            @Override
            public int getId() {
                // The same client object is passed to both bind and unbind, and reports a fixed id
                // of 1.
                return 1;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public IBinder asBinder() {
                return null;
            }
        };
        PluginServiceManager manager = PluginServiceManager.getInstance();
        EchoService.destroyed = false;

        manager.bindService(intent, client, 0, "com.example.plugin");
        // Starting while bound is the case under test: the service now has both a binding and a
        // start.
        manager.startService(intent, "com.example.plugin");
        manager.unbindService(client);
        assertFalse("unbind destroyed the started service", EchoService.destroyed);

        // With no binding left, stopping is what must destroy the service.
        manager.stopService(intent, "com.example.plugin");
        assertTrue(EchoService.destroyed);
    }
}
