/*
 * Checks the widget history screens. The history page has one ViewPager page per entry in the
 * widget size array. The 2x2 configure activity is registered for the widget configure action and
 * named in the 2x2 provider XML. When it opens, it starts the history page, then reports RESULT_OK
 * and finishes once two seconds of main-looper time have passed.
 */
package com.dl.niuniu.small.widget.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.dl.niuniu.small.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class WidgetHistoryActTest {

    @Test
    public void historyScreenHasAPagePerWidgetSize() {
        WidgetHistoryAct act = Robolectric.buildActivity(WidgetHistoryAct.class).setup().get();
        ViewPager pager = act.findViewById(R.id.act_widget_history_vp);
        // The page count is tied to the widget_history_sizes array, so adding a size there needs a
        // matching page.
        assertEquals(act.getResources().getStringArray(R.array.widget_history_sizes).length,
                pager.getAdapter().getCount());
    }

    @Test
    public void widgetConfigureScreenOpensTheHistoryPageAndAcceptsTheWidget() throws Exception {
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
        Set<String> screens = new HashSet<>();
        // Collects every activity in this app that answers the configure action; a set drops any
        // duplicates.
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(configure, 0)) {
            screens.add(info.activityInfo.name);
        }
        assertTrue(screens.contains(WidgetHistoryAct22.class.getName()));
        // Four distinct configure activities are expected in the manifest.
        assertEquals(4, screens.size());
        XmlResourceParser provider = RuntimeEnvironment.getApplication().getResources()
                .getXml(R.xml.widget_provider_2x2);
        // Skips forward to the first start tag, which is the root element of the provider XML,
        // where the android configure attribute is read.
        while (provider.next() != XmlPullParser.START_TAG) {
        }
        assertEquals(WidgetHistoryAct22.class.getName(),
                provider.getAttributeValue("http://schemas.android.com/apk/res/android", "configure"));

        // A widget id is passed in the configure intent, as a launcher would when it places a
        // widget.
        WidgetHistoryAct22 act = Robolectric.buildActivity(WidgetHistoryAct22.class,
                configure.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7)).setup().get();
        Intent next = shadowOf(act.getApplication()).getNextStartedActivity();
        assertEquals(WidgetHistoryAct.class.getName(), next.getComponent().getClassName());
        // Two seconds of main-looper time let the delayed accept step run, after which the result
        // code and finishing state are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertTrue(act.isFinishing());
    }
}
