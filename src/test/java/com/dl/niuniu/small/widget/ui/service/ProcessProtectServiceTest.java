/*
 * Checks that a started ProcessProtectService ends up in the foreground with notification id 1001
 * and has not stopped itself. The service is started through its static helper, then built from
 * the recorded intent. Every further start intent is replayed into the same controller, the way
 * the system would deliver it.
 */
package com.dl.niuniu.small.widget.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.widget.core.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

@RunWith(RobolectricTestRunner.class)
public class ProcessProtectServiceTest {

    @Test
    public void startedServiceStaysInTheForeground() {
        Application app = RuntimeEnvironment.getApplication();
        // The notification service is asked for under its hidden name: let that name reach it.
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService(
                StringDecoder.decode(""), app.getSystemService(Context.NOTIFICATION_SERVICE));
        // start only records a start intent on the shadow application; nothing runs until the
        // controller builds the service from it.
        ProcessProtectService.start(app);
        // create() runs onCreate, then startCommand(0, 1) runs the first onStartCommand with start
        // id 1.
        ServiceController<ProcessProtectService> controller = Robolectric.buildService(
                ProcessProtectService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // hand on whatever else was started, as the system would
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            // Each follow-up intent goes to the same service instance with start id 2. The loop
            // also replays intents the service starts while handling these.
            controller.withIntent(next).startCommand(0, 2);
        }

        assertFalse(shadowOf(controller.get()).isStoppedBySelf());
        // The id last passed to startForeground.
        assertEquals(1001, shadowOf(controller.get()).getLastForegroundNotificationId());
    }
}
