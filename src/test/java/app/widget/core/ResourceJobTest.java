/*
 * Posts a message for a ResourceJob to its main-thread handler, drains the Robolectric main
 * looper, then checks delivery and the engine's bookkeeping. The job is filled in by hand with a
 * resource, data source, cacheable flag and a no-op decode job. It is stored in Engine.jobs under
 * a null key, with two callbacks, one of which is also in ignoredCallbacks.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.util.Pools;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A finished job hands its resource to each callback it does not ignore, and the engine keeps the
 * resource as active and forgets the job.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceJobTest {

    /**
     * Records the delivered resource; null means nothing was delivered.
     */
    static class Callback implements ResourceCallback {
        Resource<?> delivered;

        @Override
        public void deliver(Resource<?> resource, DataSource dataSource) {
            delivered = resource;
        }

        @Override
        public void fail(GlideException e) {
        }
    }

    @Test
    public void completeDeliversToCallbacksNotIgnored() {
        Engine engine = new Engine();
        ResourceJob<String> job = new ResourceJob<>(null, null, null, null, engine, new Pools.SimplePool<ResourceJob<?>>(1));
        // run does nothing, so no real decode takes place.
        job.decodeJob = new DecodeJob<String>() {
            @Override
            public void run() {
            }
        };
        job.resource = new SimpleResource<>("image");
        job.dataSource = DataSource.REMOTE;
        job.isCacheable = true;
        // The job is stored under a null key, and that same null key is looked up in
        // activeResources below.
        engine.jobs.put(null, job);
        Callback wanted = new Callback();
        Callback ignored = new Callback();
        job.callbacks.add(wanted);
        job.callbacks.add(ignored);
        // The ignored callback stays in callbacks but is also listed here, so delivery must skip
        // it.
        job.ignoredCallbacks = new ArrayList<ResourceCallback>(Collections.singletonList(ignored));

        // The message carries the job as its obj; idling the main looper then handles it
        // synchronously.
        ResourceJob.MAIN_THREAD_HANDLER.obtainMessage(1, job).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("image", wanted.delivered.get());
        assertNull(ignored.delivered);
        assertTrue(engine.jobs.isEmpty());
        // The engine now holds the very delivered resource as active, and its job map is empty.
        assertEquals(wanted.delivered, engine.activeResources.get(null));
    }
}
