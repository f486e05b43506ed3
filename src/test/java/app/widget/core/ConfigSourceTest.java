package app.widget.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The me page's ad-recommend toggle keeps its state in ConfigSource and reads it back from there. */
@RunWith(RobolectricTestRunner.class)
public class ConfigSourceTest {

    @Test
    public void toggleStateIsKeptAndReadBack() {
        Context app = RuntimeEnvironment.getApplication();
        // the page reads the toggle with default true; switching it off must survive that default
        assertTrue(ConfigSource.instance.getBoolean(app, "me_settings", "ad_recommend", true));
        ConfigSource.instance.putBoolean(app, "me_settings", "ad_recommend", false);
        assertFalse(ConfigSource.Holder.INSTANCE.getBoolean(app, "me_settings", "ad_recommend", true));
        assertFalse(app.getSharedPreferences("me_settings", Context.MODE_PRIVATE).getBoolean("ad_recommend", true));
    }
}
