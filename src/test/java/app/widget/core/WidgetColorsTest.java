/*
 * Checks WidgetColors.colorMap under Robolectric: a stored colour id maps to its drawable
 * resource, that resource loads through the application context, and an id outside the table gives
 * 0.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.dl.niuniu.small.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A widget's stored background colour id picks its colour drawable; an id outside the table picks none. */
@RunWith(RobolectricTestRunner.class)
public class WidgetColorsTest {

    @Test
    public void colourIdPicksItsDrawable() {
        Context app = RuntimeEnvironment.getApplication();
        // 1001 is the id BaseConfig.ConfigStore.getStoredInt answers when nothing was saved
        int res = WidgetColors.colorMap.getColorRes(1001);
        assertEquals(R.drawable.widget_color_1001, res);
        // Loading the drawable shows the returned id names a resource that really exists in the
        // app, not just an equal integer.
        assertNotNull(app.getDrawable(res));
        // 999 is outside the table, and getColorRes answers 0 for it instead of throwing.
        assertEquals(0, WidgetColors.colorMap.getColorRes(999));
    }
}
