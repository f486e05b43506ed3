/*
 * Drives a RequestManager through LifecycleManager start, stop, start and destroy, with a
 * FakeRequest placed straight into its tracker. The fake counts begin calls, so the test can tell
 * that a restart begins the paused request anew, and it checks that destroy drops the manager from
 * GlideApi's list.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A request manager follows its lifecycle: on stop it clears its running requests and holds
 * them, on start it begins them again.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

    /**
     * A minimal Request: begin sets the running flag and counts, clear resets the flag, and
     * equivalence is identity.
     */
    static class FakeRequest implements Request {
        boolean running;
        int begun;

        @Override public void begin() { running = true; begun++; }
        @Override public void clear() { running = false; }
        @Override public boolean isRunning() { return running; }
        @Override public boolean isComplete() { return false; }
        @Override public boolean isCancelled() { return false; }
        @Override public void recycle() { }
        @Override public boolean isEquivalentTo(Request other) { return other == this; }
    }

    @Test
    public void stopPausesRunningRequestsAndStartBeginsThemAgain() {
        Context context = RuntimeEnvironment.getApplication();
        LifecycleManager lifecycle = new LifecycleManager();
        RequestManager requestManager = new RequestManager(GlideApi.get(context), lifecycle, new RequestManagerTreeNode() { }, context);
        FakeRequest request = new FakeRequest();
        // Added directly to the tracker's list, so the manager holds a request it never began
        // itself.
        requestManager.requestTracker.requests.add(request);

        // The first start begins it, so begun becomes 1.
        lifecycle.start();
        assertTrue(request.isRunning());
        lifecycle.stop();
        assertFalse(request.isRunning());
        assertTrue(requestManager.requestTracker.isPaused);
        assertTrue(requestManager.requestTracker.pendingRemoval.contains(request));
        lifecycle.start();
        assertTrue(request.isRunning());
        // Two begins, one per start, so the request was begun again after the pause, not just left
        // running.
        assertEquals(2, request.begun);

        lifecycle.destroy();
        // destroy unregisters the manager from GlideApi's managers.
        assertFalse(GlideApi.get(context).managers.contains(requestManager));
    }
}
