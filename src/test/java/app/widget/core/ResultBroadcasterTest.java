/*
 * Checks ResultBroadcaster.broadcast. For a task with status -3 it sends a broadcast whose
 * EXTRA_RESULT is the same TaskInfo object, read back from Robolectric's record of sent intents.
 * For status 3 it throws IllegalStateException.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultBroadcasterTest {

    @Test
    public void completedTaskIsBroadcastWithItsRecord() {
        // ensureInit is called before broadcasting; the refusal test below does not call it.
        InitGuard.ensureInit();
        TaskInfo task = new TaskInfo();
        task.taskId = 7;
        task.status.set(-3);

        ResultBroadcaster.broadcast(task);

        Application app = RuntimeEnvironment.getApplication();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Takes the newest intent, since earlier broadcasts may already be in the list.
        Intent last = sent.get(sent.size() - 1);
        // assertSame shows the extra is the very task object that was broadcast.
        assertSame(task, last.getSerializableExtra(ResultBroadcaster.EXTRA_RESULT));
        assertEquals(7, ((TaskInfo) last.getSerializableExtra(ResultBroadcaster.EXTRA_RESULT)).taskId);
    }

    @Test(expected = IllegalStateException.class)
    public void unfinishedTaskIsRefused() {
        TaskInfo task = new TaskInfo();
        task.status.set(3);

        ResultBroadcaster.broadcast(task);
    }
}
