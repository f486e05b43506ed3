/*
 * Checks that one ConfigReceiver broadcast stores a true flag through AppHelper, read back under
 * the key StringDecoder returns.
 */
package app.widget.core;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigReceiverTest {

    @Test
    public void firstBroadcastMarksTheOneTimeReportAsDone() {
        // The singleton holder gets the application before onReceive, so code reading it finds a
        // context.
        AppInitializer.Holder.INSTANCE.application = RuntimeEnvironment.getApplication();

        new ConfigReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent());

        // The default is false, so a true result can only come from a value the receiver stored.
        assertTrue(AppHelper.getBoolean(StringDecoder.decode(""), false));
    }
}
